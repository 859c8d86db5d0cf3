package androidx.databinding;

import android.view.View;
import com.odiashaadi.android.R;
import com.zalvara.android.databinding.ViewZalvaraLiveEventCardWidgetBinding;

/** The app's data-binding mapper (generated in a Gradle build): the layouts that DataBindingUtil binds. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.view_zalvara_live_event_card_widget ? ViewZalvaraLiveEventCardWidgetBinding.bind(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
