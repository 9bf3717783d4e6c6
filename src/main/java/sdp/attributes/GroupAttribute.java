/*
 * Holds a grouping semantic and an array of media ids, rendered as a semantic token followed by
 * each id after a space.
 */
package sdp.attributes;

import app.transport.Booleans;
import app.transport.Strings;

public class GroupAttribute extends Attribute
{
        public GroupAttribute(GroupSemantics semantic, String[] mids)
        {
                this.semantic = semantic;
                // Stores the array reference as given, and getIds returns that same array, so a
                // change made through either one is seen by both. A null array makes getValue
                // throw.
                this.mids = mids;
                this.type = AttributeType.GroupAttribute;
                this.mode = AttributeMode.Normal;
        }

        public GroupSemantics semantic;
        public String[] mids;

        /** Set when the group's tagged media section is rejected. */
        public boolean rejected;

        /** The media ids of the group, the tagged one first. */
        public String[] getIds()
        {
                return this.mids;
        }

        @Override
        public String getValue()
        {
                String semanticString = "";

                // Unknown has no token, so its value starts with a space, e.g. Unknown with ids a
                // and b gives " a b", while Bundling with the same ids gives "BUNDLE a b".
                if (Booleans.areEqual(this.semantic, GroupSemantics.Bundling))
                        semanticString = "BUNDLE";
                else if (Booleans.areEqual(this.semantic, GroupSemantics.FlowIdentification))
                        semanticString = "FID";
                else if (Booleans.areEqual(this.semantic, GroupSemantics.LipSynchronization))
                        semanticString = "LS";

                for (String id : mids)
                        semanticString = Strings.concatThree(semanticString, " ", id);

                return semanticString;
        }
}
