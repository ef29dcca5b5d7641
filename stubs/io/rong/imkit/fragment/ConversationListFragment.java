/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.fragment.ConversationListFragment): the list of
 * IM conversations, set up by a rong://<package>/conversationlist URI. With no IM server there are
 * no conversations, so the list stays empty.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import io.rong.imkit.model.UIConversation;

public class ConversationListFragment extends Fragment {
    private Uri uri;

    /** Which conversation types are listed, and whether each is folded into one row. */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<UIConversation>(inflater.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<UIConversation>()));
        return listView;
    }
}
