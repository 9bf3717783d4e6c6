package app.transport;

/**
 * Represents an object that may be dirty and may need to have its serialized state saved for later.
 */
public abstract class SerializableState
{

	/**
	 * A new instance starts neither cached nor dirty.
	 */
	public SerializableState()
	{
		this.setIsSerialized(false);
		this.setIsDirty(false);
	}

	private String __serialized;
	/**
	 * Gets or sets the serialized representation of the state.
	 */
	public String getSerialized()
	{
		return this.__serialized;
	}
	/**
	 * Storing a value marks it cached and clears dirty. Setting dirty alone never clears the
	 * cached flag.
	 */
	public void setSerialized(String value)
	{
		this.__serialized = value;
		this.setIsSerialized(true);
		this.setIsDirty(false);
	}

	private boolean _isDirty;
	/**
	 * Gets or sets the flag indicating whether the serialized version of the state needs to be rebuilt before it is used again.
	 */
	public boolean getIsDirty()
	{
		return this._isDirty;
	}
	public void setIsDirty(boolean value)
	{
		this._isDirty = value;
	}

	private boolean _isSerialized;
	/**
	 * Gets or sets the flag indicating whether the serialized version of the state is cached and immediately available.
	 */
	public boolean getIsSerialized()
	{
		return this._isSerialized;
	}
	public void setIsSerialized(boolean value)
	{
		this._isSerialized = value;
	}
}
