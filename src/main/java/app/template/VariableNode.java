/*
 * Template node that looks up its name in params and resolves to the value it finds.
 */
package app.template;

import java.util.Map;


/**
 * A variable node.
 */
public class VariableNode implements TemplateNode {
    public String variableName;

    public VariableNode(String variableName) {
        this.variableName = variableName;
    }

    @Override
    public String resolve(Map<String, String> params) {
        String v = params == null ? null : params.get(variableName);
        // A missing key or null params yields the placeholder itself; for example, the name user
        // gives ${user}.
        return v == null ? new StringBuilder().append("${").append(variableName)
                .append("}").toString() : v;
    }
}
