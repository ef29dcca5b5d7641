/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.fragment.ConversationFragment): the messages of
 * one conversation, which the SDK reads from its host's rong://<package>/conversation/<type>?targetId=..
 * URI. With no IM server nothing is received, so the conversation shows no messages.
 */
package io.rong.imkit.fragment;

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

import io.rong.imkit.model.UIMessage;

public class ConversationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<UIMessage>(inflater.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<UIMessage>()));
        return listView;
    }
}
