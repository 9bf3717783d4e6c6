/*
 * Declares two callbacks that take a tab position: one for selection and one for reselection.
 */
package ui.segment.tab;

public interface TabSelectListener {
    void onTabReselect(int position);
    void onTabSelect(int position);
}
