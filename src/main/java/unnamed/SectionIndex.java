/*
 * Maps between section indexes and flat list positions for a sectioned list. The constructor turns
 * per-section counts into start offsets and a total, and both lookups read those offsets.
 */
package unnamed;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class SectionIndex implements SectionIndexer {
    public int[] sectionStartPositions;
    public String[] sections;
    public int totalCount;

    public SectionIndex(String[] namelist, int[] counts) {
        if (namelist == null || counts == null) {
            throw new NullPointerException();
        } else if (namelist.length != counts.length) {
            throw new IllegalArgumentException("The sections and counts arrays must have the same length");
        } else {
            this.sections = namelist;
            this.sectionStartPositions = new int[counts.length];
            int pos = 0;
            // Counts [3,0,2] give starts [0,3,3] and a total of 5.
            for (int i = 0; i < counts.length; i++) {
                this.sectionStartPositions[i] = pos;
                pos += counts[i];
            }
            this.totalCount = pos;
        }
    }

    @Override // android.widget.SectionIndexer
    public int getPositionForSection(int section) {
        if (section < 0 || section >= this.sections.length) {
            return -1;
        }
        return this.sectionStartPositions[section];
    }

    @Override // android.widget.SectionIndexer
    public int getSectionForPosition(int position) {
        // Positions outside 0 to totalCount-1 return -1.
        if (position < 0 || position >= this.totalCount) {
            return -1;
        }
        int index = Arrays.binarySearch(this.sectionStartPositions, position);
        // A miss from binarySearch, returned as -(insertion point)-1, becomes the preceding
        // section. For starts [0,3,5], position 4 gives -3, and 3-2 = 1. With empty sections,
        // equal starts make an exact hit land on any of them.
        return index >= 0 ? index : (-index) - 2;
    }

    @Override // android.widget.SectionIndexer
    public String[] getSections() {
        return this.sections;
    }
}
