/**
 * Plain result holder; the UPS methods fill only res or strErrDesc.
 */
public class CRDResponse {

	public boolean bResponse;
	public byte[] bData;
	public String strST0_Desc;
	public String strST1_Desc;
	public String strST2_Desc;
	public String strErrDesc;
	public String strCardType;
	public String strATR;
	public String res;

}
