package app.transport;

/**
 * Makes a ChannelClaim from its JSON object text (its "id"); null for JSON null.
 */
public class ChannelClaimDeserializer implements Callback2<String, ChannelClaim> {
    @Override
    public ChannelClaim invoke(String json) {
        return IdGenerator2.deserializeObject(json, (Supplier<ChannelClaim>) ChannelClaim::new,
                (FieldAssigner<ChannelClaim, String, String>) (claim, name, value) -> {
                    if (name.equals("id")) {
                        claim.id = IdGenerator2.parseString(value);
                    }
                });
    }
}
