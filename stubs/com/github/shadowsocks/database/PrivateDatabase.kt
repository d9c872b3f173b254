// Stand-in for shadowsocks' private profile database (not served by any registry here): a small
// SQLite store of profiles (id, userOrder) in the app's own database file, queried with bound
// parameters.
package com.github.shadowsocks.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.github.shadowsocks.Core

object PrivateDatabase {
    private fun <T> database(block: (SQLiteDatabase) -> T): T =
        Core.app.openOrCreateDatabase("profile.db", Context.MODE_PRIVATE, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, userOrder INTEGER NOT NULL)")
            block(db)
        }

    val profileDao = ProfileDao()

    class ProfileDao {
        fun list(): List<Profile> = database { db ->
            db.rawQuery("SELECT id, userOrder FROM Profile ORDER BY userOrder", null)
                .use { cursor -> generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList() }
        }

        fun get(id: Long): Profile? = database { db ->
            db.rawQuery("SELECT id, userOrder FROM Profile WHERE id = ?", arrayOf(id.toString()))
                .use { cursor -> if (cursor.moveToFirst()) read(cursor) else null }
        }

        /** One past the highest userOrder; null when there are no profiles. */
        fun nextOrder(): Long? = database { db ->
            db.rawQuery("SELECT MAX(userOrder) + 1 FROM Profile", null)
                .use { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null }
        }

        /** Stores the profile (a zero id lets the database choose one) and returns its id. */
        fun create(profile: Profile): Long = database { db ->
            db.insertOrThrow("Profile", null, ContentValues().apply {
                if (profile.id != 0L) put("id", profile.id)
                put("userOrder", profile.userOrder)
            })
        }

        private fun read(cursor: Cursor) = Profile().apply {
            id = cursor.getLong(0)
            userOrder = cursor.getLong(1)
        }
    }
}
