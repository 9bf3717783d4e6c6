/*
 * A key method written as "prompt", with no key of its own.
 */
package sdp.attributes;

public class PromptKeyMethod extends KeyMethod
{
        @Override
        public String getValue() { return "prompt"; }
}
