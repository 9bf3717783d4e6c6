/*
 * Handles an incoming message for a client. It takes the text from the label, or decodes the
 * payload as UTF-8 when there is no label, parses it, logs it at debug level and hands it to the
 * client. Failures while logging or processing are logged, not thrown.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.IAction1;

public class ClientMessageHandler implements IAction1 {
  public final Client client;

  public ClientMessageHandler(final Client client) {
    this.client = client;
  }

  @Override
  public void invoke(final Object value) {
    LabelledPayload message = (LabelledPayload) value;
    final Client client = this.client;
    String messageData = message.label;
    byte[] bytes = message.payload;
    // Decoded text is written back to the label so later readers skip decoding; with neither label
    // nor payload the text stays null.
    if (messageData == null) {
        if (bytes != null) {
          String textRes = IdGenerator2.decodeUtf8(bytes, 0, bytes.length);
          messageData = textRes;
          message.label = textRes;
        } else {
          messageData = null;
        }
    }
    // Parsing runs outside the try, so a parse failure reaches the caller instead of being logged.
    final ParsedMessage parsedMessage = ParsedMessage.parse(messageData);

    try {
      if (Client.log.isDebugEnabled()) {
        // The reason is appended only when it is present.
        var message2 = parsedMessage.reason == null ? Strings.format("Receiving {0} message for channel {1}.", parsedMessage.type, parsedMessage.channel) : Strings.formatWithDetail("Receiving {0} message for channel {1}: {2}", parsedMessage.type, parsedMessage.channel, parsedMessage.reason);
        Client.log.debug(client.id, message2);
      }

      client.receiveMessage(parsedMessage);
    } catch (Exception ex) {
      Client.log.error(client.id, "Could not process message.", ex);
    }
  }
}
