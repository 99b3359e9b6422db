/*
 * Room shared statement that compiles its SQL on demand: createNewStatement hands the subclass's
 * createQuery text to the database's compileStatement, and the companion's static accessor exposes
 * that call to Java.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** A Room statement compiled from its query and shared (androidx SharedSQLiteStatement, DispatchLambda2 6). */
abstract class SharedStatement(private val database: RoomDatabase) : SharedSQLiteStatement(database) {
    fun createNewStatement(): SupportSQLiteStatement = database.compileStatement(createQuery())

    companion object {
        @JvmStatic fun `_access$createNewStatement`(statement: SharedStatement) = statement.createNewStatement()
    }
}
