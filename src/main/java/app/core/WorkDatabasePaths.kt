package app.core

import A0.t_2

/**
 * This holds only constants. The suffixes name the side files that SQLite keeps beside a database
 * file.
 */
abstract class WorkDatabasePaths {
    companion object {
        /** The logging tag. */
        @JvmField
        val TAG: String = t_2.f("WrkDbPathHelper")

        /** Known SQLite file suffixes. */
        @JvmField
        val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
    }
}
