/*
 * Implements AppDatabase for Room. It builds the open helper that creates, validates and drops the
 * single collected_samples table, sets up change tracking on that table and hands out one lazily
 * built DAO. When the file is opened, RoomOpenHelper creates the tables on a new file or runs
 * onValidateSchema against an existing one. It then calls onOpen, which stores the database and
 * starts the invalidation tracker before user callbacks run. The CREATE statement, the column map
 * in onValidateSchema, the version given to the delegate and the identity hash must change
 * together, or an existing install fails validation on its next open.
 */
package com.talvenor.apps.wqtrms.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamplesDao;
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamplesDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of AppDatabase, written the way Room's processor writes it. The schema is the
 * one Room derives from the CollectedSamples entity: one table, collected_samples, whose columns
 * are named after the entity's properties.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // This field is written once under the lock in collectedSamplesDao and read without the lock.
  // Declaring it volatile makes the finished DAO visible to other threads.
  private volatile CollectedSamplesDao _collectedSamplesDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives creation, validation and migration through this delegate. The 1 is the
    // schema version, and the same hash string is passed twice, as the identity hash and the
    // legacy hash that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Numeric properties become INTEGER columns and strings become TEXT columns. Every column
        // is NOT NULL, and uid numbers rows itself through AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collected_samples` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `assignId` INTEGER NOT NULL, `waterPointNumber` TEXT NOT NULL, `sampleId` TEXT NOT NULL, `caretakerName` TEXT NOT NULL, `caretakerMobile` TEXT NOT NULL, `caretakerNid` TEXT NOT NULL, `sampleCategoryId` INTEGER NOT NULL, `sampleCategory` TEXT NOT NULL, `sampleSourceId` INTEGER NOT NULL, `sampleSource` TEXT NOT NULL, `sampleBottleTypesId` INTEGER NOT NULL, `sampleBottleTypes` TEXT NOT NULL, `samplePreservativesId` INTEGER NOT NULL, `samplePreservatives` TEXT NOT NULL, `carriedBySampleBox` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `imagePathList` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `timeStampInsert` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps the schema hash that RoomOpenHelper reads on later opens to
        // confirm the file matches this schema. INSERT OR REPLACE on a fixed id keeps it to one
        // row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '364e186c95a8ae89705414e2ca3a9eee')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs when a destructive migration rebuilds the file, and registered callbacks are
        // told only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `collected_samples`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // This is called once, right after createAllTables on a new file, so callbacks can seed
        // the empty table.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open handle for RoomDatabase's own use, then starts the invalidation tracker
        // on it before any user callback can run a query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run, although this schema
        // declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // There is nothing to restore after a migration, because onPreMigrate touched only FTS
      // triggers.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the table found on disk with the one the entity describes, column by column.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected description of collected_samples with 23 columns that match the
        // CREATE statement. Each Column takes a name, an SQL type, a not-null flag, a primary-key
        // position (1 for uid, 0 for every other column) and no default.
        final HashMap<String, TableInfo.Column> _columnsCollectedSamples = new HashMap<String, TableInfo.Column>(23);
        _columnsCollectedSamples.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("assignId", new TableInfo.Column("assignId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("waterPointNumber", new TableInfo.Column("waterPointNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("sampleId", new TableInfo.Column("sampleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("caretakerName", new TableInfo.Column("caretakerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("caretakerMobile", new TableInfo.Column("caretakerMobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("caretakerNid", new TableInfo.Column("caretakerNid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("sampleCategoryId", new TableInfo.Column("sampleCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("sampleCategory", new TableInfo.Column("sampleCategory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("sampleSourceId", new TableInfo.Column("sampleSourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("sampleSource", new TableInfo.Column("sampleSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("sampleBottleTypesId", new TableInfo.Column("sampleBottleTypesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("sampleBottleTypes", new TableInfo.Column("sampleBottleTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("samplePreservativesId", new TableInfo.Column("samplePreservativesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("samplePreservatives", new TableInfo.Column("samplePreservatives", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("carriedBySampleBox", new TableInfo.Column("carriedBySampleBox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("imagePathList", new TableInfo.Column("imagePathList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("timeStampInsert", new TableInfo.Column("timeStampInsert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedSamples.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity declares no foreign keys and no indices, so both sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedSamples = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectedSamples = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectedSamples = new TableInfo("collected_samples", _columnsCollectedSamples, _foreignKeysCollectedSamples, _indicesCollectedSamples);
        // Reads the actual layout of the table from SQLite's metadata on the open file.
        final TableInfo _existingCollectedSamples = TableInfo.read(db, "collected_samples");
        // TableInfo equality compares names, columns, foreign keys and indices. A false result
        // makes RoomOpenHelper refuse the open and report the Expected and Found text.
        if (!_infoCollectedSamples.equals(_existingCollectedSamples)) {
          return new RoomOpenHelper.ValidationResult(false, "collected_samples(com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples).\n"
                  + " Expected:\n" + _infoCollectedSamples + "\n"
                  + " Found:\n" + _existingCollectedSamples);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "364e186c95a8ae89705414e2ca3a9eee", "364e186c95a8ae89705414e2ca3a9eee");
    // The file name comes from the configuration that Room's builder produced. The helper calls
    // the callback above on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only collected_samples for
    // changes that refresh observed queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collected_samples");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, because the delete and the vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The rows are deleted inside a transaction, so a failure leaves the table unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `collected_samples`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so it runs even when the delete fails. A full WAL checkpoint writes
      // pending pages back into the main file, and VACUUM then shrinks that file. SQLite allows
      // VACUUM only outside a transaction, which is why inTransaction is checked first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records, for each DAO, the type converters its implementation needs, so Room can check that
    // each one was supplied.
    _typeConvertersMap.put(CollectedSamplesDao.class, CollectedSamplesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations at schema version 1, so both the spec set and the migration
    // list stay empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CollectedSamplesDao collectedSamplesDao() {
    // The DAO is created with a double check. The fast path skips the lock once the DAO exists,
    // and the second check inside the lock stops two threads from each building one, so each
    // database instance gets a single DAO.
    if (_collectedSamplesDao != null) {
      return _collectedSamplesDao;
    } else {
      synchronized(this) {
        if(_collectedSamplesDao == null) {
          _collectedSamplesDao = new CollectedSamplesDao_Impl(this);
        }
        return _collectedSamplesDao;
      }
    }
  }
}
