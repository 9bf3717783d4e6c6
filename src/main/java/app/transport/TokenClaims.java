package app.transport;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

/**
 * The claims of a register token (a JWT): when it was issued, the region, the client's roles and the channels
 * the client may join. ClaimHandler reads them from the token's JSON payload.
 */
public class TokenClaims {
    public Date issuedAt;
    public String region;
    public String[] clientRoles;
    public ChannelClaim[] channels;

    /** The claims of token's payload (the part between its two dots, base64url), or null when it has none. */
    public static TokenClaims parse(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        return IdGenerator2.deserializeObject(json, (Supplier<TokenClaims>) TokenClaims::new, new ClaimHandler());
    }
}
