package Bean;

/*
 * BeanLanguage..
 */
public class CL_BeanLanguage {

	private int intID = 0;
	private String strCode = null;
	private String strCountry = null;

	//Construction
	public CL_BeanLanguage()	{
		//Empty Constructor...
	}

	//Return ID
	public int getID() {
		return this.intID;
	}

	//Set ID
	public void setID (int _intID)	{
		this.intID = _intID;
	}

	//Return Code
	public String getCode() {
		return this.strCode;
	}

	//Set Code
	public void setCode (String _strCode)	{
		this.strCode = _strCode;
	}

	//Return Country
	public String getCountry() {
		return this.strCountry;
	}

	//Set Country
	public void setCountry (String _strCountry)	{
		this.strCountry = _strCountry;
	}
}
