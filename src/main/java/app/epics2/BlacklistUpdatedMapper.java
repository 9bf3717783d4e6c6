package app.epics2;

import com.github.andrewoma.dexx.collection.IndexedLists;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class BlacklistUpdatedMapper implements Function {

    public static final BlacklistUpdatedMapper instance = new BlacklistUpdatedMapper();

    @Override
    public Object apply(Object value) throws Throwable {

        // The list of ids is copied into a dexx list before going into the action.
        return Observable.just(ChatBlocks.actions.blacklistUpdated(IndexedLists.copyOf((List<String>) value)));
    }
}
