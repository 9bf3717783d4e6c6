package app.transport;

/**
 * Every constructor passes 201 and 8 to the base; only the buffer source differs.
 */
public class ReceiverReportPacket extends RtcpPacket
{
  public ReceiverReportPacket()
  {
    super(201, 8, Frame.allocate(8));
  }

  public ReceiverReportPacket(Frame value)
  {
    super(201, 8, value);
  }

  public ReceiverReportPacket(Attribute[] value)
  {
    super(201, value, 8);
  }
}
