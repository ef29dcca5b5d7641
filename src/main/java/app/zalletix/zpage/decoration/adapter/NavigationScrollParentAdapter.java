/*
 * Wraps a NavigationGridView in a single-item RecyclerView adapter. setList stores the entries and
 * triggers a refresh. Each bind hands the stored row, column, entries, module, indicator and text
 * color to the grid. After the grid's next layout, the adapter records how far the grid's width
 * exceeds the screen width, and getOverScreenWidth returns that value. The other setters do not
 * notify, so they take effect only on a bind after they are called.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.view.customeview.NavigationGridView;
import app.zalletix.view.customeview.NavigationIndicator;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class NavigationScrollParentAdapter extends RecyclerView.Adapter<NavigationScrollParentAdapter.NavigationScrollParentHolder> {
    private List<DecorationEntity.DecorationDetail> list;

    private NavigationIndicator navigationIndicator;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * Stays 0 until a layout follows a bind. It goes negative when the grid is narrower than the
     * screen; for example, a 1000 px grid on a 1080 px screen gives -80.
     */
    private int overScreenWidth = 0;
    private int column;
    private int row;
    private String navigationNameTextColor;

    public NavigationScrollParentAdapter(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public void bindNavigationIndicator(NavigationIndicator navigationIndicator) {
        this.navigationIndicator = navigationIndicator;
    }

    public void setList(List<DecorationEntity.DecorationDetail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setNavigationNameTextColor(String navigationNameTextColor) {
        this.navigationNameTextColor = navigationNameTextColor;
    }

    @NonNull
    @Override
    public NavigationScrollParentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = Decoration.createView(parent.getContext(),R.layout.view_decoration_navigation_scroll_parent,parent,false);
        NavigationScrollParentHolder viewHolder = new NavigationScrollParentHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationScrollParentHolder viewHolder, int i) {
        viewHolder.navigationGridView.setNavigationNameTextColor(navigationNameTextColor);
        viewHolder.navigationGridView.initData(row,column,list,decorationModule,navigationIndicator);
        //监听获取超出屏幕宽度信息
        viewHolder.navigationGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each bind measures once. Every
                // bind adds a fresh listener.
                viewHolder.navigationGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                overScreenWidth = viewHolder.navigationGridView.getWidth() - Decoration.screenWidth();
            }
        });
    }

    public int getOverScreenWidth() {
        return overScreenWidth;
    }

    @Override
    public int getItemCount() {
        // There is one item as soon as any list is set, even an empty one, and zero only while the
        // list is null.
        if (list != null)
            return 1;
        else
            return 0;
    }

    class NavigationScrollParentHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.navigationGridView)
        NavigationGridView navigationGridView;

        public NavigationScrollParentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
