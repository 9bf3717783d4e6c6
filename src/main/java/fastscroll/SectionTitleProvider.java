/*
 * Supplies the title text shown for the section at a list position.
 */
package fastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(final int position);
}
