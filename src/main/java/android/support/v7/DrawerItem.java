/*
 * Holds the title text shown by one row of DrawerListAdapter.
 */
package android.support.v7;

public final class DrawerItem {
    public String title;
}
