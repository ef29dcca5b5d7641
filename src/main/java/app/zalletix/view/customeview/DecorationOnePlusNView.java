/*
 * Lays out a module's pictures as a grid of image cells inside this horizontal layout. The setters
 * only store the pictures, view type, side padding, corner radius and the column and row weights
 * and gaps. create(height) then rebuilds every cell from that state and binds each cell to a
 * picture index, and a tap on a bound cell passes that index to the listener. The created flag
 * tells callers whether create has run.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of an advert module ("1+N"): the pictures of the module side by side in columns
 * of the given weights (with the given gaps), and, when row weights are given, in rows as well.
 * View type 7 keeps the first column whole (one tall picture) and splits the other columns into
 * the rows; other types fill the grid row by row. A tap reports the picture's index in the
 * module. create(height) builds the grid once for that height.
 */
public class DecorationOnePlusNView extends LinearLayout {

    /**
     * Receives the position in the detail list of the picture bound to the tapped cell.
     */
    public interface OnOnePlusClickListener {
        void onClick(int index);
    }

    private List<DecorationEntity.DecorationDetail> detailList = new ArrayList<>();
    private int viewType;
    private int marginLeft;
    private int marginRight;
    private int roundCorner;
    private int[] colWights = new int[0];
    private int[] colDivides = new int[0];
    private int[] rowWights = new int[0];
    private int[] rowDivides = new int[0];
    private boolean created;
    private OnOnePlusClickListener listener;

    public DecorationOnePlusNView(Context context) {
        this(context, null);
    }

    public DecorationOnePlusNView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorationOnePlusNView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setDetailList(List<DecorationEntity.DecorationDetail> detailList) {
        // A null list becomes an empty one, so create and bind can call size() without a check.
        this.detailList = detailList == null ? new ArrayList<>() : detailList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    public void setColWights(int[] wights, int[] divides) {
        // A null array counts as empty; create reads empty column weights as one equal column per
        // picture, and empty gaps as no gaps.
        colWights = wights == null ? new int[0] : wights;
        colDivides = divides == null ? new int[0] : divides;
    }

    public void setRowWights(int[] wights, int[] divides) {
        rowWights = wights == null ? new int[0] : wights;
        rowDivides = divides == null ? new int[0] : divides;
    }

    public void setOnOnePlusClickListener(OnOnePlusClickListener listener) {
        this.listener = listener;
    }

    public boolean isCreated() {
        return created;
    }

    /**
     * Returns the gap placed before the cell that follows position index. Past the end the last
     * gap repeats, and no gaps gives 0: divides {8} puts 8 between every pair.
     */
    private static int divide(int[] divides, int index) {
        if (divides.length == 0) {
            return 0;
        }
        return divides[Math.min(index, divides.length - 1)];
    }

    /**
     * Builds the grid for a view height (px).
     */
    public void create(int height) {
        // Old cells are dropped first, so a second create rebuilds the grid instead of adding to
        // it.
        removeAllViews();
        setPadding(marginLeft, 0, marginRight, 0);
        // Without column weights there is one equal column per picture, and at least one column
        // even for an empty list.
        int columns = colWights.length > 0 ? colWights.length : Math.max(1, detailList.size());
        int rows = Math.max(1, rowWights.length);
        int index = 0;
        for (int col = 0; col < columns; col++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            // A width of 0 with a weight shares the row's width by the column weights; a height of
            // 0 or less lets the column fill the parent.
            LayoutParams columnParams = new LayoutParams(0, height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT,
                    colWights.length > 0 ? colWights[col] : 1);
            if (col > 0) {
                columnParams.leftMargin = divide(colDivides, col - 1);
            }
            addView(column, columnParams);
            // A whole column holds one cell at its full height. That is every column when no row
            // weights are given, and the first column of view type 7.
            boolean whole = rows == 1 || (viewType == 7 && col == 0);
            int cells = whole ? 1 : rows;
            for (int r = 0; r < cells; r++) {
                ImageView cell = new ImageView(getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LayoutParams cellParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0,
                        whole ? 1 : (rowWights.length > 0 ? rowWights[r] : 1));
                if (r > 0) {
                    cellParams.topMargin = divide(rowDivides, r - 1);
                }
                column.addView(cell, cellParams);
                // Type 7 and single-row grids number cells in creation order, column by column;
                // other types number them row by row. With 3 columns and 2 rows, type 7 gives
                // column 0 picture 0, column 1 pictures 1 and 2, and column 2 pictures 3 and 4.
                // Another type gives column 0 pictures 0 and 3, column 1 pictures 1 and 4, and
                // column 2 pictures 2 and 5.
                int pictureIndex = viewType == 7 || rows == 1 ? index : r * columns + col;
                index++;
                bind(cell, pictureIndex);
            }
        }
        created = true;
    }

    private void bind(ImageView cell, int pictureIndex) {
        // Cells beyond the last picture stay empty and get no click listener.
        if (pictureIndex >= detailList.size()) {
            return;
        }
        DecorationEntity.DecorationDetail detail = detailList.get(pictureIndex);
        Decoration.dealPic(getContext(), detail.getValue(), cell, 0, 0,
                roundCorner > 0 ? Decoration.createRequestOptions(roundCorner) : null,
                Decoration.createPlaceholderDrawable(getContext()));
        cell.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(pictureIndex);
            }
        });
    }
}
