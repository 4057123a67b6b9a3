/*
 * Stores order records in one SQLite table, expend, inside users.db, and reads them back by order
 * id. insert() and queryByOrderId() each open the database, do one operation and close it, so
 * callers hold no connection between calls. Every column except id is stored as TEXT, prices
 * included.
 */
package expenses

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.evlero.mcth.model.OrderModel

class ExpendDbHelper(context: Context) :
    SQLiteOpenHelper(context, "users.db", null, 1) {

    /**
     * The AUTOINCREMENT id gives each inserted row a rising key, which queries use for ordering.
     */
    val createSql = """
        CREATE TABLE expend (
            id INTEGER PRIMARY KEY AUTOINCREMENT,
            order_id TEXT NOT NULL,
            time TEXT NOT NULL,
            name TEXT NOT NULL,
            original_price TEXT NOT NULL,
            price TEXT NOT NULL,
            image TEXT NOT NULL
        )
    """.trimIndent()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(createSql)
    }

    /**
     * Any version change drops the table and recreates it, so all stored rows are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS expend")
        onCreate(db)
    }

    fun insert(bean: OrderModel): Long {
        val db = writableDatabase
        val values = ContentValues().apply {
            put("order_id", bean.order_id)
            put("time", bean.time)
            put("name", bean.name)
            put("original_price", bean.original_price)
            put("price", bean.price)
            put("image", bean.image)
        }
        // Returns the new row id, or -1 if the insert fails.
        val id = db.insert("expend", null, values)
        db.close()
        return id
    }

    /**
     * phone is matched against the order_id column; rows come newest first by id, and the list is
     * empty when nothing matches.
     */
    fun queryByOrderId(phone: String): MutableList<OrderModel> {
        val list = mutableListOf<OrderModel>()
        val db = readableDatabase
        val cursor = db.query(
            "expend",
            null,
            "order_id = ?",
            arrayOf(phone),
            null,
            null,
            "id DESC"
        )

        // moveToFirst is false for an empty result, so the loop is skipped.
        if (cursor.moveToFirst()) {
            do {
                val bean = OrderModel().apply {
                    id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                    order_id = cursor.getString(cursor.getColumnIndexOrThrow("order_id"))
                    time = cursor.getString(cursor.getColumnIndexOrThrow("time"))
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    original_price = cursor.getString(cursor.getColumnIndexOrThrow("original_price"))
                    price = cursor.getString(cursor.getColumnIndexOrThrow("price"))
                    image = cursor.getString(cursor.getColumnIndexOrThrow("image"))
                }
                list.add(bean)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return list
    }

    companion object

}
