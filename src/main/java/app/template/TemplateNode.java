package app.template;

import java.util.Map;

/**
 * One piece of a parsed template that renders to text from a parameter map.
 */
public interface TemplateNode {

    /**
     * resolve the template node
     *
     * @param params dynamic param map
     * @return resolve result
     */
    public String resolve(Map<String, String> params);
}
