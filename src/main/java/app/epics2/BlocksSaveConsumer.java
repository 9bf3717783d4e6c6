/*
 * Saves the blocks map carried by a reductor action to the persister under the BLOCKS key; it runs
 * as a side effect in IgnoreBlockedProfilesSaveEpic.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.github.andrewoma.dexx.collection.Map;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Consumer;

public final class BlocksSaveConsumer implements Consumer {

    public final Persister persister;

    public BlocksSaveConsumer(Persister persister) {
        this.persister = persister;
    }

    @Override
    public void accept(Object value) throws Throwable {
        // The value must be a reductor Action whose values[0] is a dexx map of id to blocks info.
        // Any other shape fails the cast, and the exception leaves accept.
        Map<String, ChatBlocks.ConversationBlocksInfo> blocks = (Map<String, ChatBlocks.ConversationBlocksInfo>) ((Action) value).values[0];
        // Saves a plain Java copy of the blocks map under BLOCKS.
        persister.save(StorageKeys.BLOCKS, blocks.asMap());
    }
}
