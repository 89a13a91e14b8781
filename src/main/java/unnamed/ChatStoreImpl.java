/*
 * The chat store kept in the app's SQLite database "ai_chats.db".
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Each create or delete writes through the writable database and then calls reload, which re-reads
 * the whole table, so chats holds the full list after every change.
 */
public final class ChatStoreImpl extends SQLiteOpenHelper implements ChatStore {
    private final MutableLiveData<List<Chat>> chats = new MutableLiveData<>();

    public ChatStoreImpl(@NonNull Context context) {
        super(context.getApplicationContext(), "ai_chats.db", null, 1);
        // Loading here opens the database, which runs onCreate on first use, and gives observers a
        // list before any write; because reload uses setValue, construction and writes must happen
        // on the main thread.
        reload();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses a deleted one, so ordering by id
        // descending puts the newest chat first.
        db.execSQL("CREATE TABLE chats (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @NonNull
    @Override
    public LiveData<List<Chat>> getChats() {
        return chats;
    }

    @Override
    public long createChat(@NonNull String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        // insert returns the new row id, or -1 if the insert failed; reload runs in either case.
        long id = getWritableDatabase().insert("chats", null, values);
        reload();
        return id;
    }

    @Override
    public void deleteChat(long id) {
        // Deleting an id with no row changes nothing in the table but still reloads and posts a
        // new list.
        getWritableDatabase().delete("chats", "id = ?", new String[] {String.valueOf(id)});
        reload();
    }

    private void reload() {
        List<Chat> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = getReadableDatabase().query("chats", new String[] {"id", "title"},
                null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new Chat(cursor.getLong(0), cursor.getString(1)));
            }
        }
        chats.setValue(list);
    }
}
