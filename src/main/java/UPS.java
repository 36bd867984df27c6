/*
 * Talks to a UPS over a serial line through jssc. Initialize opens the port held in a static
 * field, which every other method reuses, so it must run first. Each query writes a command,
 * waits, reads the reply text and turns it into a CRDResponse. Queries report exceptions in
 * strErrDesc; Initialize reports them in res.
 */
import jssc.SerialPort;

public class UPS {
	/**
	 * Shared by all UPS instances and replaced on each Initialize call.
	 */
	private static SerialPort serialPort = null;
	private static SerialPort serialPort1 = null;
	public static Thread thCoinAccept = null;

	
	public CRDResponse Initialize(String strComPort, int iBaudRate) 
	{
		
		CRDResponse response = new CRDResponse();

		try 
		{
					
			serialPort = new SerialPort(strComPort);
			if (serialPort != null) 
			{
				if(serialPort.openPort())
				{
					serialPort.setParams(iBaudRate,
							SerialPort.DATABITS_8,
							SerialPort.STOPBITS_1,
							SerialPort.PARITY_NONE);
				}
				
				response.res="Init Success";
			} 
			else
				response.res = "Error in INIT";
		} catch (Exception e)
		{
			response.res = e.toString();
		}
		return response;
	}
	
	public CRDResponse GetBatteryStatus() 
	{
		String Res[] = null;
		CRDResponse objCRDResponse = new CRDResponse();
		try
		{
			// ASCII "QBV" followed by a carriage return
			byte[] status = {81,66,86,13};
			String s;
			serialPort.writeBytes(status);
			// A fixed one-second wait gives the device time to reply before readString collects
			// whatever has arrived.
			Thread.sleep(1000);
			s = serialPort.readString();
			Res = s.split(" ");
			// Takes the fourth space-separated token, so a reply of "a b c 87" yields "87%".
			objCRDResponse.res = Res[3]+"%";
		}
		catch(Exception ex)
		{
			objCRDResponse.strErrDesc = ex.getMessage();
			ex.printStackTrace();
		}
		return objCRDResponse;
	}
	
	public CRDResponse GetUpsStatus() 
	{
		CRDResponse objCRDResponse = new CRDResponse();
		try
		{
			// ASCII "QMOD" followed by a carriage return
			byte[] status = {81,77,79,68,13};
			serialPort.writeBytes(status);
			Thread.sleep(1000);
			String s = serialPort.readString();
			// The "l" check runs first, so a reply containing both letters reads as main supply;
			// with neither letter, res stays null.
			if(s.toLowerCase().contains("l"))
			{
				objCRDResponse.res = "On Main Suppy";
			}
			else if(s.toLowerCase().contains("b"))
			{
				objCRDResponse.res = "On Battery";
			}
		}
		catch(Exception ex)
		{
			objCRDResponse.strErrDesc = ex.getMessage();
			ex.printStackTrace();
		}
		return objCRDResponse;
	}
	
	public CRDResponse DeInit() 
	{
		CRDResponse objCRDResponse = new CRDResponse();
		try
		{
			serialPort.closePort();
			objCRDResponse.res = "DeInitialize Success";
		}
		catch(Exception ex)
		{
			objCRDResponse.strErrDesc = ex.toString();
			ex.printStackTrace();
		}
		return objCRDResponse;
	}
}
