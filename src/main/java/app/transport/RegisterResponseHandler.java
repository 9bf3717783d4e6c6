/*
 * Handles a successful register response for a Client. It logs how long registration took and
 * clears the client's register attempt counter. It copies roles and region from the register
 * token, then applies notifyJoin messages from the fm.meta extension to their channels. Last, it
 * resolves the promise with the client's channels.
 */
package app.transport;

import fm.lanvozo.Client;
import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

import java.util.ArrayList;

public class RegisterResponseHandler implements IAction1
{
  public final Client owner;

  public final Promise promise;

  public final long startTime;

  public final String token;

  public RegisterResponseHandler(Client owner, long startTime, String token, Promise promise)
  {
    this.owner = owner;
    this.startTime = startTime;
    this.token = token;
    this.promise = promise;
  }

  @Override
  public void invoke(Object obj)
  {
    ConnectSuccessResult response = (ConnectSuccessResult)obj;
    long elapsedTicks = ElapsedTimer.nowTicks() - startTime;
    int unit = TimeUnits.DEFAULT;
    // Converts at 10000 ticks per millisecond; e.g. 25,000,000 elapsed ticks log as 2500ms.
    long timeMs = elapsedTicks / 10000;
    Client.log.info(owner.id, Strings.format("Client {0} took {1}ms to register.", owner.id, Long.valueOf(timeMs).toString()));
    // Locks owner.lock before counter.lock; keep this order wherever both are taken.
    synchronized (owner.lock)
    {
      AttemptCounter counter = owner.registerAttempts;
      synchronized (counter.lock)
      {
        // Success clears the attempt state, so any later failure counts from zero again.
        counter.lastAttempt = -1L;
        counter.attempts = 0;
      }
    }
    try
    {
      // If the token fails to parse, the error is only logged; roles and region keep their old
      // values and the promise still resolves.
      TokenClaims registerToken = TokenClaims.parse(token);
      if ((registerToken != null) && (registerToken.clientRoles != null))
      {
        owner.roles = registerToken.clientRoles;
      }
      if ((registerToken != null) && (registerToken.region != null))
      {
        owner.region = registerToken.region;
      }
    }
    catch (Exception ex)
    {
      Client.log.error("Could not parse register token to extract roles/region.", ex);
    }
    if (response.getExtensions().getValue("fm.meta") != null)
    {
      ArrayList msgs = IdGenerator2.parseList(response.getExtensions().getValue("fm.meta"), (Callback2<String, Message>) Message::parse);
      // A null result from parseList counts as a parse failure, and it is only logged.
      Message[] msgArray = msgs == null ? null : (Message[])msgs.toArray(new Message[0]);
      if (msgArray == null)
      {
        Client.log.error(owner.id, "Could not parse messages in register response.");
      }
      else
      {
        for (Message msg : msgArray)
        {
          if (Booleans.isEqual(msg.type, "notifyJoin"))
          {
            // Creates the target channel through ChannelFactory if it is absent, then passes it
            // the joined clients.
            owner.channelTable.getOrCreate(msg.targetId, new ChannelFactory(owner)).clientsJoined(msg);
          }
          else
          {
            // Messages of any other type are only logged and have no other effect.
            Client.log.warn(owner.id, Strings.concat("Unexpected message in register response: ", msg.toJson()));
          }
        }
      }
    }
    promise.resolve(owner.getChannels());
  }
}
