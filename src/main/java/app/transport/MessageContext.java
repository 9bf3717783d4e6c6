/*
 * Holds one message's name or buffer, along with its listener list; each constructor fills only
 * one of the two. Loading the class calls DataBufferPool.getInstance for it and creates a logger
 * shared by all instances.
 */
package app.transport;

import fm.lanvozo.ILog;

import java.util.ArrayList;

/**
 * Holds the state of the current message.
 */
public class MessageContext
{
	public String name;
	public Frame buffer;
	public ArrayList<SizedBase> listeners = new ArrayList<SizedBase>();

	public MessageContext(String name)
	{
		this.name = name;
	}

	public MessageContext(Frame buffer)
	{
		this.buffer = buffer;
	}

	public static ILog logger;

	static
	{
		DataBufferPool.getInstance(MessageContext.class);
		String name = MessageContext.class.getName();
		logger = new Logger(name);
	}
}
