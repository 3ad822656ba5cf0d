package Bean;

/*
 * BeanColor..
 */
public class CL_BeanColor {

	/**
	 * The color name stays null until setColor is called. The channels start at 0, and the setters
	 * store any int without a range check.
	 */
	private String strColor = null;
	private int intR = 0;
	private int intG = 0;
	private int intB = 0;

	//Construction
	public CL_BeanColor()	{
		//Empty Constructor...
	}

	//Return Color
	public String getColor() {
		return this.strColor;
	}

	//Set Color
	public void setColor (String _strColor)	{
		this.strColor = _strColor;
	}

	//Return Red
	public int getR() {
		return this.intR;
	}

	//Set Red
	public void setR (int _intR)	{
		this.intR = _intR;
	}

	//Return Green
	public int getG() {
		return this.intG;
	}

	//Set Green
	public void setG (int _intG)	{
		this.intG = _intG;
	}

	//Return Blue
	public int getB() {
		return this.intB;
	}

	//Set Blue
	public void setB (int _intB)	{
		this.intB = _intB;
	}
}
