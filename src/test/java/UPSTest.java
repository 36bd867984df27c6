/*
 * Tests the UPS class against two Python processes, started once per class, that create the given
 * paths under the temporary directory in modes L and B. Each test initializes on one path, checks
 * the res or strErrDesc text, then deinitializes so the next Initialize starts closed.
 */
import static org.junit.Assert.*;

import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UPSTest
{
	private static Process mainsStandIn, batteryStandIn;
	private static String mains = link("L"), battery = link("B");
	private UPS ups = new UPS();

	private static String link(String mode)
	{
		return new File(System.getProperty("java.io.tmpdir"), "ttyUPSTest" + mode).getPath();
	}

	private static Process start(String path, String mode) throws Exception
	{
		// Deleting first makes the loop below wait for this process to create the path, not for a
		// stale file.
		new File(path).delete();
		Process process = new ProcessBuilder("python3", "stubs/ups.py", path, mode, "68").inheritIO().start();
		while (!new File(path).exists())
			Thread.sleep(50);
		return process;
	}

	@BeforeClass
	public static void startStandIns() throws Exception
	{
		mainsStandIn = start(mains, "L");
		batteryStandIn = start(battery, "B");
	}

	@AfterClass
	public static void stopStandIns()
	{
		mainsStandIn.destroy();
		batteryStandIn.destroy();
	}

	@Test
	public void connects()
	{
		assertEquals("Init Success", ups.Initialize(mains, 2400).res);
		ups.DeInit();
		// No process creates the path from link("none"), so Initialize reports the port as
		// missing.
		assertTrue(ups.Initialize(link("none"), 2400).res.contains("Port not found"));
	}

	@Test
	public void readsBatteryCharge()
	{
		ups.Initialize(mains, 2400);
		assertEquals("068%", ups.GetBatteryStatus().res);
		ups.DeInit();
	}

	@Test
	public void readsMainsOrBattery()
	{
		ups.Initialize(mains, 2400);
		assertEquals("On Main Suppy", ups.GetUpsStatus().res);
		ups.DeInit();
		ups.Initialize(battery, 2400);
		assertEquals("On Battery", ups.GetUpsStatus().res);
		ups.DeInit();
	}

	@Test
	public void disconnects()
	{
		ups.Initialize(mains, 2400);
		assertEquals("DeInitialize Success", ups.DeInit().res);
		assertTrue(ups.GetUpsStatus().strErrDesc.contains("Port not opened"));
	}
}
