/**
 * Connects using the port path and baud rate from the arguments, prints each call's result, then
 * disconnects.
 */
public class UPSExample
{
	public static void main(String[] args)
	{
		UPS ups = new UPS();
		System.out.println(ups.Initialize(args[0], Integer.parseInt(args[1])).res);
		System.out.println(ups.GetBatteryStatus().res);
		System.out.println(ups.GetUpsStatus().res);
		System.out.println(ups.DeInit().res);
	}
}
