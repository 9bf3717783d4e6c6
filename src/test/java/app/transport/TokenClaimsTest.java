/*
 * Builds a three-part dotted token whose middle segment is base64url JSON. It checks that
 * TokenClaims.parse reads region, roles and channel ids from that segment, and that a string with
 * no dots yields null.
 */
package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

/**
 * Registering: the client reads its roles, region and channels from the register token's claims.
 */
public class TokenClaimsTest {

  @Test
  public void readsRolesRegionAndChannelsFromTheTokenPayload() {
    String payload = "{\"applicationId\":\"app\",\"region\":\"eu\",\"clientRoles\":[\"host\",\"speaker\"],"
        + "\"channels\":[{\"id\":\"room-1\"},{\"id\":\"room-2\"}]}";
    // The claims sit in the middle segment, encoded without padding as JWT segments are.
    String token = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";

    TokenClaims claims = TokenClaims.parse(token);

    assertEquals("eu", claims.region);
    assertArrayEquals(new String[] {"host", "speaker"}, claims.clientRoles);
    assertEquals(2, claims.channels.length);
    assertEquals("room-2", claims.channels[1].id);
    assertNull("a token without a payload has no claims", TokenClaims.parse("opaque"));
  }
}
