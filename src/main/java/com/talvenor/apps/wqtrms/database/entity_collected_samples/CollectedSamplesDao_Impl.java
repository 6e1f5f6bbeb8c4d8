/*
 * Stores and reads rows of the collected_samples table for the CollectedSamplesDao interface, all
 * through the one RoomDatabase given to the constructor. Writes use two entity adapters and two
 * shared statements set up in the constructor. Each write runs its statement inside an explicit
 * transaction that commits only when setTransactionSuccessful is reached. Reads bind their
 * argument to a pooled RoomSQLiteQuery, run it with a cancellation signal, and turn each cursor
 * row into a CollectedSamples by column name, mapping SQL NULL to null for text fields. Each
 * cursor, and each query or shared statement a method borrows, is handed back in a finally block,
 * so a failing call still returns it.
 */
package com.talvenor.apps.wqtrms.database.entity_collected_samples;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every DAO method takes a Continuation and returns Object, the suspend-function shape seen from
 * Java. Each one hands a Callable to CoroutinesRoom.execute, which runs it away from the caller
 * and resumes the continuation with the Callable's value or exception. Writes pass true for the
 * transaction flag and reads pass false. All column values are long, int or String, so no type
 * converter is needed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectedSamplesDao_Impl implements CollectedSamplesDao {
  // The one database that every adapter and shared statement below is built on. The transactions
  // begun on __db in each write method must cover the statements those methods run, so all of them
  // have to come from this same instance.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement used by insert, together with its bind logic. The
  // adapter keeps a compiled statement and reuses it across calls instead of preparing the SQL
  // each time.
  private final EntityInsertionAdapter<CollectedSamples> __insertionAdapterOfCollectedSamples;

  // Writes every column of a model back to the row whose uid matches. Its handle call returns how
  // many rows changed, so a result of 0 means no row had that uid.
  private final EntityDeletionOrUpdateAdapter<CollectedSamples> __updateAdapterOfCollectedSamples;

  // Prepared UPDATE used only by the long overload of unSyncDataAvailable. The int overload of the
  // same name is a SELECT and does not touch this statement.
  private final SharedSQLiteStatement __preparedStmtOfUnSyncDataAvailable;

  // Prepared DELETE keyed on uid, used only by deleteByID.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  // Only stores __db and wraps each SQL string in an adapter or shared statement; the SQL text is
  // supplied through the createQuery overrides. The anonymous classes capture __db, so the object
  // must be built with the database that will later run its methods.
  public CollectedSamplesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter pairing the insert SQL with a bind method that numbers its parameters the
    // same way.
    this.__insertionAdapterOfCollectedSamples = new EntityInsertionAdapter<CollectedSamples>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders follow the column list in order, and bind must fill them by the same
        // numbers. Adding a column therefore means changing the column list, the VALUES count and
        // every later bind index together. nullif(?, 0) stores a uid of 0 as NULL, which an
        // integer primary key column replaces with a new rowid. OR REPLACE means that a key
        // conflict, such as a nonzero uid already present, removes the old row and inserts this
        // one instead of failing.
        return "INSERT OR REPLACE INTO `collected_samples` (`uid`,`userId`,`assignId`,`waterPointNumber`,`sampleId`,`caretakerName`,`caretakerMobile`,`caretakerNid`,`sampleCategoryId`,`sampleCategory`,`sampleSourceId`,`sampleSource`,`sampleBottleTypesId`,`sampleBottleTypes`,`samplePreservativesId`,`samplePreservatives`,`carriedBySampleBox`,`imagePath`,`imagePathList`,`latitude`,`longitude`,`timeStampInsert`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 23 from the model's getters. Numeric values go in through
      // bindLong, with ints widened to long. Each String is checked first because bindString
      // rejects null, so a null field is stored as SQL NULL. Index 1 gets the raw uid; turning 0
      // into NULL is left to the nullif in the SQL.
      @Override
      public void bind(SupportSQLiteStatement stmt, CollectedSamples value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getAssignId());
        // Example: a model with a null waterPointNumber stores NULL at column 4. The reads below
        // turn that NULL back into null, not an empty string, so the value survives the round trip
        // unchanged.
        if (value.getWaterPointNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWaterPointNumber());
        }
        if (value.getSampleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSampleId());
        }
        if (value.getCaretakerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCaretakerName());
        }
        if (value.getCaretakerMobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaretakerMobile());
        }
        if (value.getCaretakerNid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaretakerNid());
        }
        // Numeric ids such as sampleCategoryId are bound without a null check, unlike the text
        // fields around them. The id and its matching text, here sampleCategory at 10, are stored
        // side by side, and nothing in this class checks that they agree.
        stmt.bindLong(9, value.getSampleCategoryId());
        if (value.getSampleCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSampleCategory());
        }
        stmt.bindLong(11, value.getSampleSourceId());
        if (value.getSampleSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSampleSource());
        }
        stmt.bindLong(13, value.getSampleBottleTypesId());
        if (value.getSampleBottleTypes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSampleBottleTypes());
        }
        stmt.bindLong(15, value.getSamplePreservativesId());
        if (value.getSamplePreservatives() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSamplePreservatives());
        }
        // carriedBySampleBox is stored as a number. The reads fetch it with getInt, so whatever
        // integer the model holds comes back unchanged.
        stmt.bindLong(17, value.getCarriedBySampleBox());
        if (value.getImagePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImagePath());
        }
        if (value.getImagePathList() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImagePathList());
        }
        // Coordinates are bound as strings, so the columns keep whatever text the model holds and
        // the reads return that same text. No number parsing or range check happens in this class.
        if (value.getLatitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLongitude());
        }
        // timeStampInsert is bound as a long and read back with getLong, so its full 64-bit value
        // is kept. syncStatus at 23 is the value that the pending-rows query filters on and that
        // the marking update overwrites.
        stmt.bindLong(22, value.getTimeStampInsert());
        stmt.bindLong(23, value.getSyncStatus());
      }
    };
    // Unlike the insert, this adapter aborts on a constraint failure instead of replacing, and it
    // does not turn uid 0 into NULL. Updating a model whose uid is 0 therefore only matches a row
    // whose uid is actually 0, if one exists.
    this.__updateAdapterOfCollectedSamples = new EntityDeletionOrUpdateAdapter<CollectedSamples>(__db) {
      @Override
      public String createQuery() {
        // There are 24 placeholders: 23 SET values in column order, then the uid again for the
        // WHERE clause. The SET also writes uid, but it gets the same value it is matched on, so
        // the row keeps its key.
        return "UPDATE OR ABORT `collected_samples` SET `uid` = ?,`userId` = ?,`assignId` = ?,`waterPointNumber` = ?,`sampleId` = ?,`caretakerName` = ?,`caretakerMobile` = ?,`caretakerNid` = ?,`sampleCategoryId` = ?,`sampleCategory` = ?,`sampleSourceId` = ?,`sampleSource` = ?,`sampleBottleTypesId` = ?,`sampleBottleTypes` = ?,`samplePreservativesId` = ?,`samplePreservatives` = ?,`carriedBySampleBox` = ?,`imagePath` = ?,`imagePathList` = ?,`latitude` = ?,`longitude` = ?,`timeStampInsert` = ?,`syncStatus` = ? WHERE `uid` = ?";
      }

      // Binds 1 to 23 in exactly the order used by the insert bind, then adds the key at 24. Both
      // bind methods must change together when a column is added.
      @Override
      public void bind(SupportSQLiteStatement stmt, CollectedSamples value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getAssignId());
        if (value.getWaterPointNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWaterPointNumber());
        }
        if (value.getSampleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSampleId());
        }
        if (value.getCaretakerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCaretakerName());
        }
        if (value.getCaretakerMobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCaretakerMobile());
        }
        if (value.getCaretakerNid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCaretakerNid());
        }
        stmt.bindLong(9, value.getSampleCategoryId());
        if (value.getSampleCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSampleCategory());
        }
        stmt.bindLong(11, value.getSampleSourceId());
        if (value.getSampleSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSampleSource());
        }
        stmt.bindLong(13, value.getSampleBottleTypesId());
        if (value.getSampleBottleTypes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSampleBottleTypes());
        }
        stmt.bindLong(15, value.getSamplePreservativesId());
        if (value.getSamplePreservatives() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSamplePreservatives());
        }
        stmt.bindLong(17, value.getCarriedBySampleBox());
        if (value.getImagePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImagePath());
        }
        if (value.getImagePathList() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImagePathList());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLongitude());
        }
        stmt.bindLong(22, value.getTimeStampInsert());
        stmt.bindLong(23, value.getSyncStatus());
        // Index 24 is the WHERE value and comes from the same getter as index 1. A model with uid
        // 5 therefore runs SET uid = 5 ... WHERE uid = 5, and only that row changes.
        stmt.bindLong(24, value.getUid());
      }
    };
    // Shared statement behind the long overload of unSyncDataAvailable. It takes one uid parameter
    // at index 1.
    this.__preparedStmtOfUnSyncDataAvailable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets syncStatus to 2 for one row only. The call returns 1 when the uid exists and 0 when
        // it does not.
        final String _query = "UPDATE collected_samples SET syncStatus = 2 where uid = ?";
        return _query;
      }
    };
    // DELETE by uid. executeUpdateDelete on it returns the number of removed rows, which is 0 when
    // the uid is absent.
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from collected_samples where uid = ?";
        return _query;
      }
    };
  }

  // Resolves to the row id that insertAndReturnId reports for the stored row. Nothing here writes
  // that id back into the model, so a caller that inserted with uid 0 must keep the returned value
  // to refer to the row later. If the insert throws, setTransactionSuccessful is skipped,
  // endTransaction rolls the work back, and the exception reaches the caller through the
  // continuation.
  @Override
  public Object insert(final CollectedSamples model,
      final Continuation<? super Long> continuation) {
    // The true flag marks the call as a transaction, so Room runs the Callable on its transaction
    // dispatcher rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction and the endTransaction in finally must pair on every path. Skipping
        // endTransaction would leave the transaction open on the connection for later calls.
        __db.beginTransaction();
        try {
          // For an insert that replaced an existing row because of OR REPLACE, this is the id of
          // the newly written row, not a count of changed rows.
          final Long _result = __insertionAdapterOfCollectedSamples.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the number of rows changed: 1 when a row holds the model's uid and 0 otherwise. A
  // 0 is not an error, so the caller has to check it to learn that the model was never stored.
  @Override
  public Object updateData(final CollectedSamples model,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Accumulates the counts returned by handle. With the single model passed here, it
          // simply equals that one count.
          int _total = 0;
          _total += __updateAdapterOfCollectedSamples.handle(model);
          // Marking success before returning is what lets endTransaction commit. An exception
          // thrown by handle skips this line, and the update is rolled back.
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes syncStatus 2 to the row with this uid and resolves to the changed-row count, 1 or 0.
  // For example, uid 12 at status 3 appears in the int overload's result before this call and not
  // after it.
  @Override
  public Object unSyncDataAvailable(final long uid, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire lends out the shared compiled statement, or a fresh one if the shared one is
        // busy. The release in finally hands it back and must run even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnSyncDataAvailable.acquire();
        int _argIndex = 1;
        // The uid is bound before the transaction begins. Binding only sets the parameter and
        // reads no data, so doing it outside the transaction is harmless.
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, boxed here as the Integer result.
          // The method sends no row data back.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction comes before release, so the statement is handed back only after the
          // write has been committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfUnSyncDataAvailable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the row with this uid and resolves to the number of rows deleted, so 0 tells the
  // caller nothing matched. It follows the same acquire, bind, transaction and release order as
  // the marking update above.
  @Override
  public Object deleteByID(final long id, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // A count above 0 means the row is gone once the transaction commits. Deleting the same
          // id a second time returns 0 and changes nothing.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByID.release(_stmt);
        }
      }
    }, continuation);
  }

  // Resolves to every row whose userId matches. The query has no ORDER BY, so rows come back in
  // whatever order SQLite yields them. An unknown user gives an empty list, never null.
  @Override
  public Object allCollectedSamplesByUser(final int userId,
      final Continuation<? super List<CollectedSamples>> continuation) {
    final String _sql = "SELECT * from collected_samples where userId = ?";
    // Takes a pooled query object sized for one argument. The argument is bound now, before the
    // Callable runs elsewhere, and the object is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Lets Room cancel the running query when the calling coroutine is cancelled, instead of
    // letting it run to the end.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because this is a plain read. No transaction is opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CollectedSamples>>() {
      @Override
      public List<CollectedSamples> call() throws Exception {
        // Runs the SELECT on __db and returns a cursor that the finally block below must close.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, not once per row.
          // getColumnIndexOrThrow throws if a column is missing, so a table that lacks any of
          // these 23 columns fails here instead of returning wrong data.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAssignId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignId");
          final int _cursorIndexOfWaterPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "waterPointNumber");
          final int _cursorIndexOfSampleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleId");
          final int _cursorIndexOfCaretakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerName");
          final int _cursorIndexOfCaretakerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerMobile");
          final int _cursorIndexOfCaretakerNid = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerNid");
          final int _cursorIndexOfSampleCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategoryId");
          final int _cursorIndexOfSampleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategory");
          final int _cursorIndexOfSampleSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSourceId");
          final int _cursorIndexOfSampleSource = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSource");
          final int _cursorIndexOfSampleBottleTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypesId");
          final int _cursorIndexOfSampleBottleTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypes");
          final int _cursorIndexOfSamplePreservativesId = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservativesId");
          final int _cursorIndexOfSamplePreservatives = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservatives");
          final int _cursorIndexOfCarriedBySampleBox = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedBySampleBox");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImagePathList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathList");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimeStampInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampInsert");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // The list is sized from getCount. An empty result therefore gives an empty list, and
          // the loop body never runs.
          final List<CollectedSamples> _result = new ArrayList<CollectedSamples>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last one.
          while(_cursor.moveToNext()) {
            final CollectedSamples _item;
            final long _tmpUid;
            // uid and timeStampInsert are read with getLong and the other numbers with getInt. A
            // NULL in a numeric column comes back as 0, because these reads have no isNull check.
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpAssignId;
            _tmpAssignId = _cursor.getInt(_cursorIndexOfAssignId);
            final String _tmpWaterPointNumber;
            // Each text column is checked with isNull first, so an SQL NULL becomes a Java null
            // rather than whatever getString would yield.
            if (_cursor.isNull(_cursorIndexOfWaterPointNumber)) {
              _tmpWaterPointNumber = null;
            } else {
              _tmpWaterPointNumber = _cursor.getString(_cursorIndexOfWaterPointNumber);
            }
            final String _tmpSampleId;
            if (_cursor.isNull(_cursorIndexOfSampleId)) {
              _tmpSampleId = null;
            } else {
              _tmpSampleId = _cursor.getString(_cursorIndexOfSampleId);
            }
            final String _tmpCaretakerName;
            if (_cursor.isNull(_cursorIndexOfCaretakerName)) {
              _tmpCaretakerName = null;
            } else {
              _tmpCaretakerName = _cursor.getString(_cursorIndexOfCaretakerName);
            }
            final String _tmpCaretakerMobile;
            if (_cursor.isNull(_cursorIndexOfCaretakerMobile)) {
              _tmpCaretakerMobile = null;
            } else {
              _tmpCaretakerMobile = _cursor.getString(_cursorIndexOfCaretakerMobile);
            }
            final String _tmpCaretakerNid;
            if (_cursor.isNull(_cursorIndexOfCaretakerNid)) {
              _tmpCaretakerNid = null;
            } else {
              _tmpCaretakerNid = _cursor.getString(_cursorIndexOfCaretakerNid);
            }
            final int _tmpSampleCategoryId;
            _tmpSampleCategoryId = _cursor.getInt(_cursorIndexOfSampleCategoryId);
            final String _tmpSampleCategory;
            if (_cursor.isNull(_cursorIndexOfSampleCategory)) {
              _tmpSampleCategory = null;
            } else {
              _tmpSampleCategory = _cursor.getString(_cursorIndexOfSampleCategory);
            }
            final int _tmpSampleSourceId;
            _tmpSampleSourceId = _cursor.getInt(_cursorIndexOfSampleSourceId);
            final String _tmpSampleSource;
            if (_cursor.isNull(_cursorIndexOfSampleSource)) {
              _tmpSampleSource = null;
            } else {
              _tmpSampleSource = _cursor.getString(_cursorIndexOfSampleSource);
            }
            final int _tmpSampleBottleTypesId;
            _tmpSampleBottleTypesId = _cursor.getInt(_cursorIndexOfSampleBottleTypesId);
            final String _tmpSampleBottleTypes;
            if (_cursor.isNull(_cursorIndexOfSampleBottleTypes)) {
              _tmpSampleBottleTypes = null;
            } else {
              _tmpSampleBottleTypes = _cursor.getString(_cursorIndexOfSampleBottleTypes);
            }
            final int _tmpSamplePreservativesId;
            _tmpSamplePreservativesId = _cursor.getInt(_cursorIndexOfSamplePreservativesId);
            final String _tmpSamplePreservatives;
            if (_cursor.isNull(_cursorIndexOfSamplePreservatives)) {
              _tmpSamplePreservatives = null;
            } else {
              _tmpSamplePreservatives = _cursor.getString(_cursorIndexOfSamplePreservatives);
            }
            final int _tmpCarriedBySampleBox;
            _tmpCarriedBySampleBox = _cursor.getInt(_cursorIndexOfCarriedBySampleBox);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImagePathList;
            if (_cursor.isNull(_cursorIndexOfImagePathList)) {
              _tmpImagePathList = null;
            } else {
              _tmpImagePathList = _cursor.getString(_cursorIndexOfImagePathList);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final long _tmpTimeStampInsert;
            _tmpTimeStampInsert = _cursor.getLong(_cursorIndexOfTimeStampInsert);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            // Arguments follow the table's column order from uid to syncStatus. The
            // CollectedSamples constructor must take its 23 parameters in this same order, or
            // values land in the wrong fields.
            _item = new CollectedSamples(_tmpUid,_tmpUserId,_tmpAssignId,_tmpWaterPointNumber,_tmpSampleId,_tmpCaretakerName,_tmpCaretakerMobile,_tmpCaretakerNid,_tmpSampleCategoryId,_tmpSampleCategory,_tmpSampleSourceId,_tmpSampleSource,_tmpSampleBottleTypesId,_tmpSampleBottleTypes,_tmpSamplePreservativesId,_tmpSamplePreservatives,_tmpCarriedBySampleBox,_tmpImagePath,_tmpImagePathList,_tmpLatitude,_tmpLongitude,_tmpTimeStampInsert,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run even when mapping a row throws. Releasing returns the query object to
          // the pool for reuse, so neither it nor the cursor may be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Filters on exact text equality of waterPointNumber and resolves to a possibly empty list. A
  // null argument binds NULL, and because NULL = NULL is not true in SQL, such a call matches no
  // rows, including rows whose waterPointNumber is NULL.
  @Override
  public Object allCollectedSamplesByWaterPointNumber(final String waterPointNumber,
      final Continuation<? super List<CollectedSamples>> continuation) {
    final String _sql = "SELECT * from collected_samples where waterPointNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // This null check mirrors the one in the adapters' bind methods, because bindString rejects
    // null.
    if (waterPointNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waterPointNumber);
    }
    // Created before execute so that cancelling the coroutine can stop this query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CollectedSamples>>() {
      @Override
      public List<CollectedSamples> call() throws Exception {
        // Same read path as the user query. Only the WHERE clause and the bound value differ, so
        // the column lookups and the row mapping below must stay in step with the other reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAssignId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignId");
          final int _cursorIndexOfWaterPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "waterPointNumber");
          final int _cursorIndexOfSampleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleId");
          final int _cursorIndexOfCaretakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerName");
          final int _cursorIndexOfCaretakerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerMobile");
          final int _cursorIndexOfCaretakerNid = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerNid");
          final int _cursorIndexOfSampleCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategoryId");
          final int _cursorIndexOfSampleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategory");
          final int _cursorIndexOfSampleSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSourceId");
          final int _cursorIndexOfSampleSource = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSource");
          final int _cursorIndexOfSampleBottleTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypesId");
          final int _cursorIndexOfSampleBottleTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypes");
          final int _cursorIndexOfSamplePreservativesId = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservativesId");
          final int _cursorIndexOfSamplePreservatives = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservatives");
          final int _cursorIndexOfCarriedBySampleBox = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedBySampleBox");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImagePathList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathList");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimeStampInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampInsert");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Sizing the list from the row count avoids growing it while rows are added.
          final List<CollectedSamples> _result = new ArrayList<CollectedSamples>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectedSamples _item;
            final long _tmpUid;
            // Column values are fetched by the indexes found above, so the order of these reads
            // does not depend on the table's physical column order.
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpAssignId;
            _tmpAssignId = _cursor.getInt(_cursorIndexOfAssignId);
            final String _tmpWaterPointNumber;
            if (_cursor.isNull(_cursorIndexOfWaterPointNumber)) {
              _tmpWaterPointNumber = null;
            } else {
              _tmpWaterPointNumber = _cursor.getString(_cursorIndexOfWaterPointNumber);
            }
            final String _tmpSampleId;
            if (_cursor.isNull(_cursorIndexOfSampleId)) {
              _tmpSampleId = null;
            } else {
              _tmpSampleId = _cursor.getString(_cursorIndexOfSampleId);
            }
            final String _tmpCaretakerName;
            if (_cursor.isNull(_cursorIndexOfCaretakerName)) {
              _tmpCaretakerName = null;
            } else {
              _tmpCaretakerName = _cursor.getString(_cursorIndexOfCaretakerName);
            }
            final String _tmpCaretakerMobile;
            if (_cursor.isNull(_cursorIndexOfCaretakerMobile)) {
              _tmpCaretakerMobile = null;
            } else {
              _tmpCaretakerMobile = _cursor.getString(_cursorIndexOfCaretakerMobile);
            }
            final String _tmpCaretakerNid;
            if (_cursor.isNull(_cursorIndexOfCaretakerNid)) {
              _tmpCaretakerNid = null;
            } else {
              _tmpCaretakerNid = _cursor.getString(_cursorIndexOfCaretakerNid);
            }
            final int _tmpSampleCategoryId;
            _tmpSampleCategoryId = _cursor.getInt(_cursorIndexOfSampleCategoryId);
            final String _tmpSampleCategory;
            if (_cursor.isNull(_cursorIndexOfSampleCategory)) {
              _tmpSampleCategory = null;
            } else {
              _tmpSampleCategory = _cursor.getString(_cursorIndexOfSampleCategory);
            }
            final int _tmpSampleSourceId;
            _tmpSampleSourceId = _cursor.getInt(_cursorIndexOfSampleSourceId);
            final String _tmpSampleSource;
            if (_cursor.isNull(_cursorIndexOfSampleSource)) {
              _tmpSampleSource = null;
            } else {
              _tmpSampleSource = _cursor.getString(_cursorIndexOfSampleSource);
            }
            final int _tmpSampleBottleTypesId;
            _tmpSampleBottleTypesId = _cursor.getInt(_cursorIndexOfSampleBottleTypesId);
            final String _tmpSampleBottleTypes;
            if (_cursor.isNull(_cursorIndexOfSampleBottleTypes)) {
              _tmpSampleBottleTypes = null;
            } else {
              _tmpSampleBottleTypes = _cursor.getString(_cursorIndexOfSampleBottleTypes);
            }
            final int _tmpSamplePreservativesId;
            _tmpSamplePreservativesId = _cursor.getInt(_cursorIndexOfSamplePreservativesId);
            final String _tmpSamplePreservatives;
            if (_cursor.isNull(_cursorIndexOfSamplePreservatives)) {
              _tmpSamplePreservatives = null;
            } else {
              _tmpSamplePreservatives = _cursor.getString(_cursorIndexOfSamplePreservatives);
            }
            final int _tmpCarriedBySampleBox;
            _tmpCarriedBySampleBox = _cursor.getInt(_cursorIndexOfCarriedBySampleBox);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImagePathList;
            if (_cursor.isNull(_cursorIndexOfImagePathList)) {
              _tmpImagePathList = null;
            } else {
              _tmpImagePathList = _cursor.getString(_cursorIndexOfImagePathList);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final long _tmpTimeStampInsert;
            _tmpTimeStampInsert = _cursor.getLong(_cursorIndexOfTimeStampInsert);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            // Builds one object per matching row. Two rows that share a waterPointNumber give two
            // separate entries.
            _item = new CollectedSamples(_tmpUid,_tmpUserId,_tmpAssignId,_tmpWaterPointNumber,_tmpSampleId,_tmpCaretakerName,_tmpCaretakerMobile,_tmpCaretakerNid,_tmpSampleCategoryId,_tmpSampleCategory,_tmpSampleSourceId,_tmpSampleSource,_tmpSampleBottleTypesId,_tmpSampleBottleTypes,_tmpSamplePreservativesId,_tmpSamplePreservatives,_tmpCarriedBySampleBox,_tmpImagePath,_tmpImagePathList,_tmpLatitude,_tmpLongitude,_tmpTimeStampInsert,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on failure alike, so the pooled query is always returned to the
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Resolves to the row with this uid, or null when none exists. Only the first row is mapped, so
  // no list is built here.
  @Override
  public Object collectedSamplesByID(final int id,
      final Continuation<? super CollectedSamples> continuation) {
    final String _sql = "SELECT * from collected_samples where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long by bindLong before it is compared with the uid column.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same non-transactional read as the list queries. Only the result shape differs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CollectedSamples>() {
      @Override
      public CollectedSamples call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAssignId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignId");
          final int _cursorIndexOfWaterPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "waterPointNumber");
          final int _cursorIndexOfSampleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleId");
          final int _cursorIndexOfCaretakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerName");
          final int _cursorIndexOfCaretakerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerMobile");
          final int _cursorIndexOfCaretakerNid = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerNid");
          final int _cursorIndexOfSampleCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategoryId");
          final int _cursorIndexOfSampleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategory");
          final int _cursorIndexOfSampleSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSourceId");
          final int _cursorIndexOfSampleSource = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSource");
          final int _cursorIndexOfSampleBottleTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypesId");
          final int _cursorIndexOfSampleBottleTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypes");
          final int _cursorIndexOfSamplePreservativesId = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservativesId");
          final int _cursorIndexOfSamplePreservatives = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservatives");
          final int _cursorIndexOfCarriedBySampleBox = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedBySampleBox");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImagePathList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathList");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimeStampInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampInsert");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final CollectedSamples _result;
          // moveToFirst returns false on an empty result, which sends control to the null branch
          // instead of reading from a cursor that has no row.
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpAssignId;
            _tmpAssignId = _cursor.getInt(_cursorIndexOfAssignId);
            final String _tmpWaterPointNumber;
            if (_cursor.isNull(_cursorIndexOfWaterPointNumber)) {
              _tmpWaterPointNumber = null;
            } else {
              _tmpWaterPointNumber = _cursor.getString(_cursorIndexOfWaterPointNumber);
            }
            final String _tmpSampleId;
            if (_cursor.isNull(_cursorIndexOfSampleId)) {
              _tmpSampleId = null;
            } else {
              _tmpSampleId = _cursor.getString(_cursorIndexOfSampleId);
            }
            final String _tmpCaretakerName;
            if (_cursor.isNull(_cursorIndexOfCaretakerName)) {
              _tmpCaretakerName = null;
            } else {
              _tmpCaretakerName = _cursor.getString(_cursorIndexOfCaretakerName);
            }
            final String _tmpCaretakerMobile;
            if (_cursor.isNull(_cursorIndexOfCaretakerMobile)) {
              _tmpCaretakerMobile = null;
            } else {
              _tmpCaretakerMobile = _cursor.getString(_cursorIndexOfCaretakerMobile);
            }
            final String _tmpCaretakerNid;
            if (_cursor.isNull(_cursorIndexOfCaretakerNid)) {
              _tmpCaretakerNid = null;
            } else {
              _tmpCaretakerNid = _cursor.getString(_cursorIndexOfCaretakerNid);
            }
            final int _tmpSampleCategoryId;
            _tmpSampleCategoryId = _cursor.getInt(_cursorIndexOfSampleCategoryId);
            final String _tmpSampleCategory;
            if (_cursor.isNull(_cursorIndexOfSampleCategory)) {
              _tmpSampleCategory = null;
            } else {
              _tmpSampleCategory = _cursor.getString(_cursorIndexOfSampleCategory);
            }
            final int _tmpSampleSourceId;
            _tmpSampleSourceId = _cursor.getInt(_cursorIndexOfSampleSourceId);
            final String _tmpSampleSource;
            if (_cursor.isNull(_cursorIndexOfSampleSource)) {
              _tmpSampleSource = null;
            } else {
              _tmpSampleSource = _cursor.getString(_cursorIndexOfSampleSource);
            }
            final int _tmpSampleBottleTypesId;
            _tmpSampleBottleTypesId = _cursor.getInt(_cursorIndexOfSampleBottleTypesId);
            final String _tmpSampleBottleTypes;
            if (_cursor.isNull(_cursorIndexOfSampleBottleTypes)) {
              _tmpSampleBottleTypes = null;
            } else {
              _tmpSampleBottleTypes = _cursor.getString(_cursorIndexOfSampleBottleTypes);
            }
            final int _tmpSamplePreservativesId;
            _tmpSamplePreservativesId = _cursor.getInt(_cursorIndexOfSamplePreservativesId);
            final String _tmpSamplePreservatives;
            if (_cursor.isNull(_cursorIndexOfSamplePreservatives)) {
              _tmpSamplePreservatives = null;
            } else {
              _tmpSamplePreservatives = _cursor.getString(_cursorIndexOfSamplePreservatives);
            }
            final int _tmpCarriedBySampleBox;
            _tmpCarriedBySampleBox = _cursor.getInt(_cursorIndexOfCarriedBySampleBox);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImagePathList;
            if (_cursor.isNull(_cursorIndexOfImagePathList)) {
              _tmpImagePathList = null;
            } else {
              _tmpImagePathList = _cursor.getString(_cursorIndexOfImagePathList);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final long _tmpTimeStampInsert;
            _tmpTimeStampInsert = _cursor.getLong(_cursorIndexOfTimeStampInsert);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            // Any further rows would be ignored, but matching on uid is expected to give at most
            // one.
            _result = new CollectedSamples(_tmpUid,_tmpUserId,_tmpAssignId,_tmpWaterPointNumber,_tmpSampleId,_tmpCaretakerName,_tmpCaretakerMobile,_tmpCaretakerNid,_tmpSampleCategoryId,_tmpSampleCategory,_tmpSampleSourceId,_tmpSampleSource,_tmpSampleBottleTypesId,_tmpSampleBottleTypes,_tmpSamplePreservativesId,_tmpSamplePreservatives,_tmpCarriedBySampleBox,_tmpImagePath,_tmpImagePathList,_tmpLatitude,_tmpLongitude,_tmpTimeStampInsert,_tmpSyncStatus);
          } else {
            // Callers must handle null, because this is how a missing uid shows up: no exception
            // is thrown.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on both the found and the not-found paths, and before the query is released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists this user's rows that still wait to be sent. It shares its name with the long overload,
  // so the argument type decides which one runs: an int userId selects rows, a long uid marks one
  // row.
  @Override
  public Object unSyncDataAvailable(final int userId,
      final Continuation<? super List<CollectedSamples>> continuation) {
    // Rows with syncStatus 1, 3 or 4 are pending. The 2 written by the update overload is left out.
    final String _sql = "SELECT * from collected_samples where userId = ? AND (syncStatus = 1 OR syncStatus = 3 OR syncStatus = 4)";
    // One placeholder, for userId. The status values are written into the SQL itself, so changing
    // which statuses count as pending means editing the string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The userId is bound as a long, and its rows are then narrowed by the syncStatus test in the
    // same WHERE clause.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction. A marking update that runs at the same time may therefore commit
    // just before or just after this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CollectedSamples>>() {
      @Override
      public List<CollectedSamples> call() throws Exception {
        // Same cursor handling as the other reads. The status filter is done by SQLite, not in
        // this loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAssignId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignId");
          final int _cursorIndexOfWaterPointNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "waterPointNumber");
          final int _cursorIndexOfSampleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleId");
          final int _cursorIndexOfCaretakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerName");
          final int _cursorIndexOfCaretakerMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerMobile");
          final int _cursorIndexOfCaretakerNid = CursorUtil.getColumnIndexOrThrow(_cursor, "caretakerNid");
          final int _cursorIndexOfSampleCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategoryId");
          final int _cursorIndexOfSampleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCategory");
          final int _cursorIndexOfSampleSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSourceId");
          final int _cursorIndexOfSampleSource = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSource");
          final int _cursorIndexOfSampleBottleTypesId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypesId");
          final int _cursorIndexOfSampleBottleTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleBottleTypes");
          final int _cursorIndexOfSamplePreservativesId = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservativesId");
          final int _cursorIndexOfSamplePreservatives = CursorUtil.getColumnIndexOrThrow(_cursor, "samplePreservatives");
          final int _cursorIndexOfCarriedBySampleBox = CursorUtil.getColumnIndexOrThrow(_cursor, "carriedBySampleBox");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfImagePathList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePathList");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimeStampInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampInsert");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Empty when the user has nothing pending or has no rows at all; the two cases look the
          // same to the caller.
          final List<CollectedSamples> _result = new ArrayList<CollectedSamples>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectedSamples _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpAssignId;
            _tmpAssignId = _cursor.getInt(_cursorIndexOfAssignId);
            final String _tmpWaterPointNumber;
            if (_cursor.isNull(_cursorIndexOfWaterPointNumber)) {
              _tmpWaterPointNumber = null;
            } else {
              _tmpWaterPointNumber = _cursor.getString(_cursorIndexOfWaterPointNumber);
            }
            final String _tmpSampleId;
            if (_cursor.isNull(_cursorIndexOfSampleId)) {
              _tmpSampleId = null;
            } else {
              _tmpSampleId = _cursor.getString(_cursorIndexOfSampleId);
            }
            final String _tmpCaretakerName;
            if (_cursor.isNull(_cursorIndexOfCaretakerName)) {
              _tmpCaretakerName = null;
            } else {
              _tmpCaretakerName = _cursor.getString(_cursorIndexOfCaretakerName);
            }
            final String _tmpCaretakerMobile;
            if (_cursor.isNull(_cursorIndexOfCaretakerMobile)) {
              _tmpCaretakerMobile = null;
            } else {
              _tmpCaretakerMobile = _cursor.getString(_cursorIndexOfCaretakerMobile);
            }
            final String _tmpCaretakerNid;
            if (_cursor.isNull(_cursorIndexOfCaretakerNid)) {
              _tmpCaretakerNid = null;
            } else {
              _tmpCaretakerNid = _cursor.getString(_cursorIndexOfCaretakerNid);
            }
            final int _tmpSampleCategoryId;
            _tmpSampleCategoryId = _cursor.getInt(_cursorIndexOfSampleCategoryId);
            final String _tmpSampleCategory;
            if (_cursor.isNull(_cursorIndexOfSampleCategory)) {
              _tmpSampleCategory = null;
            } else {
              _tmpSampleCategory = _cursor.getString(_cursorIndexOfSampleCategory);
            }
            final int _tmpSampleSourceId;
            _tmpSampleSourceId = _cursor.getInt(_cursorIndexOfSampleSourceId);
            final String _tmpSampleSource;
            if (_cursor.isNull(_cursorIndexOfSampleSource)) {
              _tmpSampleSource = null;
            } else {
              _tmpSampleSource = _cursor.getString(_cursorIndexOfSampleSource);
            }
            final int _tmpSampleBottleTypesId;
            _tmpSampleBottleTypesId = _cursor.getInt(_cursorIndexOfSampleBottleTypesId);
            final String _tmpSampleBottleTypes;
            if (_cursor.isNull(_cursorIndexOfSampleBottleTypes)) {
              _tmpSampleBottleTypes = null;
            } else {
              _tmpSampleBottleTypes = _cursor.getString(_cursorIndexOfSampleBottleTypes);
            }
            final int _tmpSamplePreservativesId;
            _tmpSamplePreservativesId = _cursor.getInt(_cursorIndexOfSamplePreservativesId);
            final String _tmpSamplePreservatives;
            if (_cursor.isNull(_cursorIndexOfSamplePreservatives)) {
              _tmpSamplePreservatives = null;
            } else {
              _tmpSamplePreservatives = _cursor.getString(_cursorIndexOfSamplePreservatives);
            }
            final int _tmpCarriedBySampleBox;
            _tmpCarriedBySampleBox = _cursor.getInt(_cursorIndexOfCarriedBySampleBox);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpImagePathList;
            if (_cursor.isNull(_cursorIndexOfImagePathList)) {
              _tmpImagePathList = null;
            } else {
              _tmpImagePathList = _cursor.getString(_cursorIndexOfImagePathList);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final long _tmpTimeStampInsert;
            _tmpTimeStampInsert = _cursor.getLong(_cursorIndexOfTimeStampInsert);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            // Each returned item keeps its syncStatus of 1, 3 or 4, so a caller can still tell
            // those states apart after the filter.
            _item = new CollectedSamples(_tmpUid,_tmpUserId,_tmpAssignId,_tmpWaterPointNumber,_tmpSampleId,_tmpCaretakerName,_tmpCaretakerMobile,_tmpCaretakerNid,_tmpSampleCategoryId,_tmpSampleCategory,_tmpSampleSourceId,_tmpSampleSource,_tmpSampleBottleTypesId,_tmpSampleBottleTypes,_tmpSamplePreservativesId,_tmpSamplePreservatives,_tmpCarriedBySampleBox,_tmpImagePath,_tmpImagePathList,_tmpLatitude,_tmpLongitude,_tmpTimeStampInsert,_tmpSyncStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if building an item throws, so the cursor is closed and the query handed
          // back on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every field here maps to a long, int or String column, and none
  // needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
