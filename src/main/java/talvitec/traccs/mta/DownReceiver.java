/*
 * Declares an empty public class with no fields or methods.
 */
package talvitec.traccs.mta;

public class DownReceiver
{
}
