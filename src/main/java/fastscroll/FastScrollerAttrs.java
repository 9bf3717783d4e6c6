package fastscroll;

public final class FastScrollerAttrs {

    // Attribute resource ids read by the fast scroller
    public static final int[] attrs=
            {2130969061,
            2130969062,
            2130969063};

}
