package app.template;

import java.util.Map;

/**
 * A conditional node.
 * <p>
 * If the key is found in the params and the value is not "false", the conditional node will return the result of
 * the true branch. Otherwise, it will return the result of the false branch.
 */
public class ConditionalNode implements TemplateNode {

    /**
     * Stored without the leading "!" prefix, which is recorded in negate instead.
     */
    public String key;
    public TemplateNode trueBranch;
    public TemplateNode falseBranch;
    public boolean negate = false;

    public ConditionalNode(String key, TemplateNode trueBranch, TemplateNode falseBranch) {
        // For example, "!debug" tests the key "debug" and swaps the branches.
        if (key.startsWith("!")) {
            this.negate = true;
            this.key = key.substring(1);
        } else {
            this.key = key;
        }
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    @Override
    public String resolve(Map<String, String> params) {
        String value = params == null ? null : params.get(key);
        // A missing key or a null map counts as false. Any present value except the exact string
        // "false" counts as true, including "" and "FALSE".
        boolean result = value != null && !"false".equals(value);
        if (negate) {
            result = !result;
        }
        // With no false branch, a false result renders as an empty string. The true branch must be
        // non-null.
        return result ? trueBranch.resolve(params) : (falseBranch != null ? falseBranch.resolve(params) : "");
    }
}
