/*
 * Template node that resolves to its fixed text, ignoring params, including a null map.
 */
package app.template;

import java.util.Map;

/**
 * A literal text node.
 */
public class LiteralNode implements TemplateNode {
    public String text;

    public LiteralNode(String text) {
        this.text = text;
    }

    @Override
    public String resolve(Map<String, String> params) {
        return text;
    }
}
