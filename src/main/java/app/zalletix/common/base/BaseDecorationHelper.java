package app.zalletix.common.base;

import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * Turns one module of a decorated page into list adapters: Decoration picks the helper by module
 * type and calls startDecoration, which appends the module's adapters to adapters (the page's
 * list, in module order).
 */
public interface BaseDecorationHelper {

    void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule,
                         DecorationExtendEntity extendEntity);
}
