package Bean;

/*
 * BeanParameter..
 */
public class CL_BeanParameter {

	private String strName = null;
	private String strValue = null;

	//Construction
	public CL_BeanParameter()	{
		//Empty Constructor...
	}

	//Return Name
	public String getName() {
		return this.strName;
	}

	//Set Name
	public void setName (String _strName)	{
		this.strName = _strName;
	}

	//Return Value
	public String getValue() {
		return this.strValue;
	}

	//Set Value
	public void setValue (String _strValue)	{
		this.strValue = _strValue;
	}
}
