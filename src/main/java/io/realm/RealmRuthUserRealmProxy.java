/*
 * Backs the RealmRuthUser model with a row in a Realm table, so reads and writes on a proxy
 * instance go straight to a Row through column indexes held in a RealmRuthUserColumnInfo. Static
 * helpers move data into a Realm by three routes: object copying (copyOrUpdate, copy, update),
 * direct row writes (insert, insertOrUpdate) and JSON parsing, all keyed on the String primary key
 * id. The two RealmRuthGameScore links are handled by calling the matching static methods of
 * RealmRuthGameScoreRealmProxy, with one cache map passed down the recursion so each source object
 * maps to a single row. createDetachedCopy goes the other way and builds plain unmanaged objects
 * up to a depth limit. Getters, and setters once construction has finished, check that the owning
 * Realm is still valid, and equality is the Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model and overrides every realmGet$/realmSet$ accessor, so code holding a
 * RealmRuthUser reference reads and writes the underlying row without knowing it has a proxy;
 * RealmRuthUserRealmProxyInterface lets the static helpers call those accessors on plain and
 * managed objects alike.
 */
public class RealmRuthUserRealmProxy extends RealmRuthUser
    implements RealmObjectProxy, RealmRuthUserRealmProxyInterface {

  /**
   * Maps each persisted field name to its column index in the current schema, so accessors can
   * address columns by number instead of looking names up on every call.
   */
  static final class RealmRuthUserColumnInfo extends ColumnInfo {
    /**
     * One index per persisted field, twenty in all; each must match the count passed to super and
     * the twenty names in FIELD_NAMES and the expected schema, or a column would be left
     * unresolved.
     */
    long idIndex;
    long nameIndex;
    long avatarIndex;
    long hasTeamIndex;
    long moneyIndex;
    long badgesIndex;
    long currentBadgeIndex;
    long teamNameIndex;
    long teamLogoIndex;
    long teamColorIndex;
    long profileTitleIndex;
    long divisionIdIndex;
    long divisionLevelIndex;
    long divisionNumberIndex;
    long divisionRankingIndex;
    long winsIndex;
    long losesIndex;
    long streakIndex;
    long currentGameScoreIndex;
    long lastGameScoreIndex;

    RealmRuthUserColumnInfo(OsSchemaInfo schemaInfo) {
      // Sizes the base class for twenty columns, one per addColumnDetails call below.
      super(20);
      // Looks the class up by its simple name, the same string that getSimpleClassName returns and
      // the schema builder registers.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmRuthUser");
      // addColumnDetails resolves the named property in the given object schema and returns its
      // column index; the order of these calls does not matter, since each index is stored in its
      // own field.
      this.idIndex = addColumnDetails("id", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", objectSchemaInfo);
      this.avatarIndex = addColumnDetails("avatar", objectSchemaInfo);
      this.hasTeamIndex = addColumnDetails("hasTeam", objectSchemaInfo);
      this.moneyIndex = addColumnDetails("money", objectSchemaInfo);
      this.badgesIndex = addColumnDetails("badges", objectSchemaInfo);
      this.currentBadgeIndex = addColumnDetails("currentBadge", objectSchemaInfo);
      this.teamNameIndex = addColumnDetails("teamName", objectSchemaInfo);
      this.teamLogoIndex = addColumnDetails("teamLogo", objectSchemaInfo);
      this.teamColorIndex = addColumnDetails("teamColor", objectSchemaInfo);
      this.profileTitleIndex = addColumnDetails("profileTitle", objectSchemaInfo);
      this.divisionIdIndex = addColumnDetails("divisionId", objectSchemaInfo);
      this.divisionLevelIndex = addColumnDetails("divisionLevel", objectSchemaInfo);
      this.divisionNumberIndex = addColumnDetails("divisionNumber", objectSchemaInfo);
      this.divisionRankingIndex = addColumnDetails("divisionRanking", objectSchemaInfo);
      this.winsIndex = addColumnDetails("wins", objectSchemaInfo);
      this.losesIndex = addColumnDetails("loses", objectSchemaInfo);
      this.streakIndex = addColumnDetails("streak", objectSchemaInfo);
      this.currentGameScoreIndex = addColumnDetails("currentGameScore", objectSchemaInfo);
      this.lastGameScoreIndex = addColumnDetails("lastGameScore", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean); the base constructor takes the mutability flag, then
     * copy(src, this) fills in the twenty index fields, which the base class does not know about.
     */
    RealmRuthUserColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Returns a fresh instance rather than this, so a caller that asked for a mutable copy can
      // change indexes without touching the original.
      return new RealmRuthUserColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume the arguments are RealmRuthUserColumnInfo instances; passing column info
      // for another class would throw ClassCastException.
      final RealmRuthUserColumnInfo src = (RealmRuthUserColumnInfo) rawSrc;
      final RealmRuthUserColumnInfo dst = (RealmRuthUserColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.avatarIndex = src.avatarIndex;
      dst.hasTeamIndex = src.hasTeamIndex;
      dst.moneyIndex = src.moneyIndex;
      dst.badgesIndex = src.badgesIndex;
      dst.currentBadgeIndex = src.currentBadgeIndex;
      dst.teamNameIndex = src.teamNameIndex;
      dst.teamLogoIndex = src.teamLogoIndex;
      dst.teamColorIndex = src.teamColorIndex;
      dst.profileTitleIndex = src.profileTitleIndex;
      dst.divisionIdIndex = src.divisionIdIndex;
      dst.divisionLevelIndex = src.divisionLevelIndex;
      dst.divisionNumberIndex = src.divisionNumberIndex;
      dst.divisionRankingIndex = src.divisionRankingIndex;
      dst.winsIndex = src.winsIndex;
      dst.losesIndex = src.losesIndex;
      dst.streakIndex = src.streakIndex;
      dst.currentGameScoreIndex = src.currentGameScoreIndex;
      dst.lastGameScoreIndex = src.lastGameScoreIndex;
    }
  }

  /**
   * Built once when the class loads; createExpectedObjectSchemaInfo declares the column names,
   * types and flags that a Realm file must match for this class.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Read-only list of the twenty persisted field names in declaration order; getFieldNames hands
   * out this same instance, and the unmodifiable wrapper stops callers from changing it.
   */
  private static final List<String> FIELD_NAMES;
  static {
    // Initial capacity of 20 matches the field count, so the list never grows while it is filled.
    List<String> fieldNames = new ArrayList<String>(20);
    fieldNames.add("id");
    fieldNames.add("name");
    fieldNames.add("avatar");
    fieldNames.add("hasTeam");
    fieldNames.add("money");
    fieldNames.add("badges");
    fieldNames.add("currentBadge");
    fieldNames.add("teamName");
    fieldNames.add("teamLogo");
    fieldNames.add("teamColor");
    fieldNames.add("profileTitle");
    fieldNames.add("divisionId");
    fieldNames.add("divisionLevel");
    fieldNames.add("divisionNumber");
    fieldNames.add("divisionRanking");
    fieldNames.add("wins");
    fieldNames.add("loses");
    fieldNames.add("streak");
    fieldNames.add("currentGameScore");
    fieldNames.add("lastGameScore");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indexes for this proxy's row, taken from the object context in
   * realm$injectObjectContext; every accessor reads its column index from here.
   */
  private RealmRuthUserColumnInfo columnInfo;
  /**
   * Holds the Realm, Row, default-value flag and excluded field names for this proxy; it stays
   * null until realm$injectObjectContext runs, and every accessor dereferences it.
   */
  private ProxyState<RealmRuthUser> proxyState;

  RealmRuthUserRealmProxy() {
    // Assumes proxyState was already assigned by realm$injectObjectContext before this body runs,
    // since that method is the only place that sets it; marking construction finished switches the
    // setters from their default-value branch to the normal validated write branch.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Makes injection idempotent: a second call keeps the first binding instead of rebinding to
    // whatever the context holds now.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The context carries column info for whichever class was being created; the cast relies on
    // the caller having set it for RealmRuthUser.
    this.columnInfo = (RealmRuthUserColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmRuthUser>(this);
    // Realm and row come first so the getters work; the default-value flag and excluded fields set
    // next are read only by setters during construction.
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    // The id column is nullable in the schema, so this can return null; the cast is a no-op kept
    // by the suppressed warning.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  /**
   * The primary key can never be written through a managed proxy: during construction the call is
   * ignored, because the row was created with its key already set, and afterwards it throws.
   */
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }
    // Checks validity first, so using a closed Realm or a deleted row reports that problem instead
    // of the primary-key error.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$name() {
    // checkIfValid throws when the Realm is closed or accessed from the wrong thread, so a stale
    // proxy fails here rather than reading freed native memory.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  /**
   * Writes the nullable name column; a null value becomes a database null rather than an empty
   * string.
   */
  public void realmSet$name(String value) {
    // During construction the write goes through the Table with a trailing true flag marking it as
    // a default value, and skips the validity check because construction happens inside the
    // Realm's own creation path.
    if (proxyState.isUnderConstruction()) {
      // When the creator asked not to accept default values (for example copy, which sets every
      // field afterwards), a value assigned while the object is being built is dropped.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Uses the row only for its index; the Table-level setter is the one that accepts the
      // default-value flag.
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      }
      return;
    }
    // After construction the Realm must be valid, and, as for any Realm write, a write transaction
    // must be open for setString or setNull to succeed.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Nullable string columns are cleared with setNull because setString does not take a null
      // value.
      proxyState.getRow$realm().setNull(columnInfo.nameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$avatar() {
    // Same read path as name: a nullable string column, null when the row holds no value.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarIndex);
  }

  /**
   * Same two-branch pattern as realmSet$name: a default-value write during construction, otherwise
   * a validated write with null mapped to setNull.
   */
  public void realmSet$avatar(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.avatarIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.avatarIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.avatarIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.avatarIndex, value);
  }

  /**
   * hasTeam is a required BOOLEAN column, so the row always holds true or false and there is no
   * null case.
   */
  public boolean realmGet$hasTeam() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasTeamIndex);
  }

  /**
   * Primitive setters have no null branch, because a boolean parameter cannot be null and the
   * column is required.
   */
  public void realmSet$hasTeam(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Default-value write of the boolean, dropped earlier if defaults are not accepted.
      row.getTable().setBoolean(columnInfo.hasTeamIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.hasTeamIndex, value);
  }

  /**
   * The INTEGER column stores a 64-bit value that is narrowed to int on read.
   */
  public int realmGet$money() {
    proxyState.getRealm$realm().checkIfValid();
    // The cast keeps only the low 32 bits: a stored 4294967301 (2^32 + 5) reads back as 5; values
    // written through realmSet$money always fit, since they start as int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.moneyIndex);
  }

  /**
   * The int argument is widened to long for storage, so every int value round-trips unchanged
   * through realmGet$money.
   */
  public void realmSet$money(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.moneyIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.moneyIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$badges() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.badgesIndex);
  }

  /**
   * Same null handling as name: a null value clears the column instead of storing text.
   */
  public void realmSet$badges(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.badgesIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.badgesIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.badgesIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.badgesIndex, value);
  }

  /**
   * Required INTEGER column, read with the same long-to-int narrowing as money.
   */
  public int realmGet$currentBadge() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.currentBadgeIndex);
  }

  /**
   * Same pattern as realmSet$money: a default-value write while under construction, otherwise a
   * checked setLong.
   */
  public void realmSet$currentBadge(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.currentBadgeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.currentBadgeIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$teamName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamNameIndex);
  }

  /**
   * Clears the column on null and stores the text otherwise, in both branches.
   */
  public void realmSet$teamName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.teamNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.teamNameIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.teamNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.teamNameIndex, value);
  }

  /**
   * teamLogo is held in an INTEGER column and narrowed to int on read, like money.
   */
  public int realmGet$teamLogo() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.teamLogoIndex);
  }

  /**
   * Widens the int to long for storage; no null case exists for this required column.
   */
  public void realmSet$teamLogo(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.teamLogoIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.teamLogoIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$teamColor() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamColorIndex);
  }

  /**
   * Same null-to-setNull rule as the other string setters.
   */
  public void realmSet$teamColor(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.teamColorIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.teamColorIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.teamColorIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.teamColorIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$profileTitle() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileTitleIndex);
  }

  /**
   * Construction-time writes go through the Table with the default flag; later writes need a valid
   * Realm.
   */
  public void realmSet$profileTitle(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.profileTitleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.profileTitleIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.profileTitleIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.profileTitleIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$divisionId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.divisionIdIndex);
  }

  /**
   * Stores the given string as text, or clears the column on null.
   */
  public void realmSet$divisionId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.divisionIdIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.divisionIdIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.divisionIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.divisionIdIndex, value);
  }

  /**
   * Required INTEGER column narrowed to int, like money.
   */
  public int realmGet$divisionLevel() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.divisionLevelIndex);
  }

  /**
   * Same required-int write pattern as realmSet$money.
   */
  public void realmSet$divisionLevel(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.divisionLevelIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.divisionLevelIndex, value);
  }

  /**
   * Required INTEGER column narrowed to int on read.
   */
  public int realmGet$divisionNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.divisionNumberIndex);
  }

  /**
   * The int argument is widened to long, so the stored value always fits back into an int.
   */
  public void realmSet$divisionNumber(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.divisionNumberIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.divisionNumberIndex, value);
  }

  /**
   * Required INTEGER column narrowed to int on read.
   */
  public int realmGet$divisionRanking() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.divisionRankingIndex);
  }

  /**
   * Same required-int write pattern as the other integer setters.
   */
  public void realmSet$divisionRanking(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.divisionRankingIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.divisionRankingIndex, value);
  }

  /**
   * Required INTEGER column; the getter cannot return null.
   */
  public int realmGet$wins() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.winsIndex);
  }

  /**
   * Widens to long for storage; construction-time writes honour the default-value flag.
   */
  public void realmSet$wins(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.winsIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.winsIndex, value);
  }

  /**
   * Required INTEGER column narrowed to int on read.
   */
  public int realmGet$loses() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.losesIndex);
  }

  /**
   * Same required-int write pattern as realmSet$wins.
   */
  public void realmSet$loses(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.losesIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.losesIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$streak() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streakIndex);
  }

  /**
   * Same null handling as the other string setters.
   */
  public void realmSet$streak(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.streakIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.streakIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.streakIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.streakIndex, value);
  }

  @SuppressWarnings("cast")
  public RealmRuthGameScore realmGet$currentGameScore() {
    proxyState.getRealm$realm().checkIfValid();
    // Checked before getLink because a null link has no target row index to read.
    if (proxyState.getRow$realm().isNullLink(columnInfo.currentGameScoreIndex)) {
      return null;
    }
    // Builds a proxy for the linked row through the Realm; the false and empty list are passed
    // unchanged to Realm.get, so each call returns a new proxy object for the same row.
    return proxyState.getRealm$realm().get(RealmRuthGameScore.class, proxyState.getRow$realm().getLink(columnInfo.currentGameScoreIndex), false, Collections.<String>emptyList());
  }

  /**
   * Links this row to a RealmRuthGameScore row, or clears the link on null.
   */
  public void realmSet$currentGameScore(RealmRuthGameScore value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Fields listed as excluded by the creator (createOrUpdateUsingJsonObject adds this one when
      // the JSON carries it) skip the default value, so a default object is not copied into the
      // Realm and then replaced by the JSON value.
      if (proxyState.getExcludeFields$realm().contains("currentGameScore")) {
        return;
      }
      // A default value may be a plain object; it is copied into the Realm first, because a link
      // can only point at a row that already exists.
      if (value != null && !RealmObject.isManaged(value))  {
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // Clears the link in the row; the previously linked RealmRuthGameScore row itself is left
        // in its table.
        row.nullifyLink(columnInfo.currentGameScoreIndex);
      } else {
        // The value must now be a managed object this proxy can link to; checkValidObject throws
        // otherwise, before the cast to RealmObjectProxy below could fail.
        proxyState.checkValidObject(value);
        // Stores only the target's row index, taken from the value's own proxy state; the trailing
        // true marks it as a default-value write.
        row.getTable().setLink(columnInfo.currentGameScoreIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }
    // After construction there is no automatic copy: an unmanaged value is passed to
    // checkValidObject and rejected, so callers must copy it in first.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.currentGameScoreIndex);
      return;
    }
    proxyState.checkValidObject(value);
    // Stores the target row index; the linked object's fields are not copied or changed.
    proxyState.getRow$realm().setLink(columnInfo.currentGameScoreIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public RealmRuthGameScore realmGet$lastGameScore() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.lastGameScoreIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmRuthGameScore.class, proxyState.getRow$realm().getLink(columnInfo.lastGameScoreIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same rules as realmSet$currentGameScore: excluded fields skip the default value, unmanaged
   * default values are copied in, and after construction only managed values are accepted.
   */
  public void realmSet$lastGameScore(RealmRuthGameScore value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // JSON creation adds this name to the excluded list when the JSON contains the field, so the
      // link is set only from the JSON.
      if (proxyState.getExcludeFields$realm().contains("lastGameScore")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value))  {
        // The result of copyToRealm replaces value, so the link below points at the new row, not
        // at the plain object.
        value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.lastGameScoreIndex);
      } else {
        proxyState.checkValidObject(value);
        // Writes the row index of the already managed value with the default-value flag set.
        row.getTable().setLink(columnInfo.lastGameScoreIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.lastGameScoreIndex);
      return;
    }
    proxyState.checkValidObject(value);
    // Links by row index only; the two links may point at the same RealmRuthGameScore row, since
    // nothing here prevents it.
    proxyState.getRow$realm().setLink(columnInfo.lastGameScoreIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Declares the shape a Realm file must have for this class; the flags on each property control
   * primary key, index and nullability.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Twenty persisted properties and no computed ones, matching the column info and FIELD_NAMES.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmRuthUser", 20, 0);
    // The arguments after the type are primary key, indexed and required: id is the primary key
    // and indexed, but not required, so a single row may carry a null id.
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("avatar", RealmFieldType.STRING, false, false, false);
    // Primitive fields are required (last flag true), while every String field other than id
    // passes false and may hold null.
    builder.addPersistedProperty("hasTeam", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("money", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("badges", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("currentBadge", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("teamName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("teamLogo", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("teamColor", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("profileTitle", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("divisionId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("divisionLevel", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("divisionNumber", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("divisionRanking", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("wins", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("loses", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("streak", RealmFieldType.STRING, false, false, false);
    // Link properties name their target class by its simple name; both links point at the
    // RealmRuthGameScore table.
    builder.addPersistedLinkProperty("currentGameScore", RealmFieldType.OBJECT, "RealmRuthGameScore");
    builder.addPersistedLinkProperty("lastGameScore", RealmFieldType.OBJECT, "RealmRuthGameScore");
    return builder.build();
  }

  /**
   * Returns the instance built at class load, so every caller sees the same object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column indexes against a concrete schema, which may differ from the expected one in
   * column order.
   */
  public static RealmRuthUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmRuthUserColumnInfo(schemaInfo);
  }

  /**
   * The simple class name used as the schema class name in the builder and in the column lookup.
   */
  public static String getSimpleClassName() {
    return "RealmRuthUser";
  }

  /**
   * Returns the shared unmodifiable list; callers cannot add or remove names.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Writes one object straight into the table without creating a proxy and returns its row index;
   * a duplicate primary key throws instead of updating.
   */
  public static long insert(Realm realm, RealmRuthUser object, Map<RealmModel, Long> cache) {
    // An object already managed by a Realm with the same file path is not written again; its
    // existing row index is returned as is.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // Table, native pointer and column info are looked up on each call; the iterator overload
    // looks them up once for the whole batch.
    Table table = realm.getTable(RealmRuthUser.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuthUserColumnInfo columnInfo = (RealmRuthUserColumnInfo) realm.getSchema().getColumnInfo(RealmRuthUser.class);
    long primaryKeyColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = ((RealmRuthUserRealmProxyInterface) object).realmGet$id();
    // NO_MATCH is the sentinel for no row found; it is overwritten by either lookup below.
    long rowIndex = Table.NO_MATCH;
    // A null id is looked up as a null cell, so at most one row can hold a null primary key.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
    }
    // A new row is created with the key already set; any match means the key is taken, and
    // throwDuplicatePrimaryKeyException throws, so insert never overwrites an existing row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the row before the links are followed, so a RealmRuthGameScore that links back to
    // this object finds it in the cache and does not insert it a second time.
    cache.put(object, rowIndex);
    String realmGet$name = ((RealmRuthUserRealmProxyInterface) object).realmGet$name();
    // Null strings are skipped because the row was just created and its cell is already empty;
    // insertOrUpdate instead writes an explicit null.
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    String realmGet$avatar = ((RealmRuthUserRealmProxyInterface) object).realmGet$avatar();
    if (realmGet$avatar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
    }
    // Primitive fields are written unconditionally, since they have no null state; the trailing
    // false means these are not default-value writes.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTeamIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$hasTeam(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.moneyIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$money(), false);
    String realmGet$badges = ((RealmRuthUserRealmProxyInterface) object).realmGet$badges();
    if (realmGet$badges != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.badgesIndex, rowIndex, realmGet$badges, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.currentBadgeIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$currentBadge(), false);
    String realmGet$teamName = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamName();
    if (realmGet$teamName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamNameIndex, rowIndex, realmGet$teamName, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.teamLogoIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$teamLogo(), false);
    String realmGet$teamColor = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamColor();
    if (realmGet$teamColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamColorIndex, rowIndex, realmGet$teamColor, false);
    }
    String realmGet$profileTitle = ((RealmRuthUserRealmProxyInterface) object).realmGet$profileTitle();
    if (realmGet$profileTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileTitleIndex, rowIndex, realmGet$profileTitle, false);
    }
    String realmGet$divisionId = ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionId();
    if (realmGet$divisionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.divisionIdIndex, rowIndex, realmGet$divisionId, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.divisionLevelIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionLevel(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.divisionNumberIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionNumber(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.divisionRankingIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionRanking(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.winsIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$wins(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.losesIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$loses(), false);
    String realmGet$streak = ((RealmRuthUserRealmProxyInterface) object).realmGet$streak();
    if (realmGet$streak != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.streakIndex, rowIndex, realmGet$streak, false);
    }

    // Links are written last, once this row exists and is cached, so a link cycle ends at the
    // cache.
    RealmRuthGameScore realmGet$currentGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$currentGameScore();
    if (realmGet$currentGameScore != null) {
      // A target already written in this call (or an earlier one with the same map) reuses its row
      // index instead of being inserted again.
      Long cacheitem = cache.get(realmGet$currentGameScore);
      if (cacheitem == null) {
        // Inserts the linked object first to get its row index; an exception from there, such as a
        // duplicate key, stops this insert with the row already partly written.
        cacheitem = RealmRuthGameScoreRealmProxy.insert(realm, realmGet$currentGameScore, cache);
      }
      // Writes the link using the target's row index; a null link is skipped, as a new row has no
      // link yet.
      Table.nativeSetLink(tableNativePtr, columnInfo.currentGameScoreIndex, rowIndex, cacheitem, false);
    }

    RealmRuthGameScore realmGet$lastGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$lastGameScore();
    if (realmGet$lastGameScore != null) {
      Long cacheitem = cache.get(realmGet$lastGameScore);
      if (cacheitem == null) {
        cacheitem = RealmRuthGameScoreRealmProxy.insert(realm, realmGet$lastGameScore, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.lastGameScoreIndex, rowIndex, cacheitem, false);
    }
    // The index of the row just created; on the early-return path it is the index of the existing
    // managed row.
    return rowIndex;
  }

  /**
   * Batch form of insert: the same per-object steps, but table and column lookups happen once and
   * each result goes into the cache instead of being returned.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmRuthUser.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuthUserColumnInfo columnInfo = (RealmRuthUserColumnInfo) realm.getSchema().getColumnInfo(RealmRuthUser.class);
    long primaryKeyColumnIndex = columnInfo.idIndex;
    RealmRuthUser object = null;
    while (objects.hasNext()) {
      object = (RealmRuthUser) objects.next();
      // An object already in the cache was written earlier in the batch or by a link from another
      // object, so it is skipped rather than raising a duplicate-key error.
      if(cache.containsKey(object)) {
        continue;
      }
      // A managed object from a Realm with the same path is only recorded in the cache, so later
      // links to it reuse its existing row.
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Caching the existing row index lets other objects in the batch link to it.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      String primaryKeyValue = ((RealmRuthUserRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Cached before writing links, for the same cycle reason as the single-object insert.
      cache.put(object, rowIndex);
      String realmGet$name = ((RealmRuthUserRealmProxyInterface) object).realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
      }
      String realmGet$avatar = ((RealmRuthUserRealmProxyInterface) object).realmGet$avatar();
      if (realmGet$avatar != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTeamIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$hasTeam(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.moneyIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$money(), false);
      String realmGet$badges = ((RealmRuthUserRealmProxyInterface) object).realmGet$badges();
      if (realmGet$badges != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.badgesIndex, rowIndex, realmGet$badges, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.currentBadgeIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$currentBadge(), false);
      String realmGet$teamName = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamName();
      if (realmGet$teamName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.teamNameIndex, rowIndex, realmGet$teamName, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.teamLogoIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$teamLogo(), false);
      String realmGet$teamColor = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamColor();
      if (realmGet$teamColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.teamColorIndex, rowIndex, realmGet$teamColor, false);
      }
      String realmGet$profileTitle = ((RealmRuthUserRealmProxyInterface) object).realmGet$profileTitle();
      if (realmGet$profileTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.profileTitleIndex, rowIndex, realmGet$profileTitle, false);
      }
      String realmGet$divisionId = ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionId();
      if (realmGet$divisionId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.divisionIdIndex, rowIndex, realmGet$divisionId, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.divisionLevelIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionLevel(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.divisionNumberIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionNumber(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.divisionRankingIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionRanking(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.winsIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$wins(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.losesIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$loses(), false);
      String realmGet$streak = ((RealmRuthUserRealmProxyInterface) object).realmGet$streak();
      if (realmGet$streak != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.streakIndex, rowIndex, realmGet$streak, false);
      }

      RealmRuthGameScore realmGet$currentGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$currentGameScore();
      if (realmGet$currentGameScore != null) {
        Long cacheitem = cache.get(realmGet$currentGameScore);
        if (cacheitem == null) {
          cacheitem = RealmRuthGameScoreRealmProxy.insert(realm, realmGet$currentGameScore, cache);
        }
        // Writes through the Table instance rather than the static native call used in the
        // single-object insert; the arguments carry the same column, row and target index.
        table.setLink(columnInfo.currentGameScoreIndex, rowIndex, cacheitem, false);
      }

      RealmRuthGameScore realmGet$lastGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$lastGameScore();
      if (realmGet$lastGameScore != null) {
        Long cacheitem = cache.get(realmGet$lastGameScore);
        if (cacheitem == null) {
          cacheitem = RealmRuthGameScoreRealmProxy.insert(realm, realmGet$lastGameScore, cache);
        }
        table.setLink(columnInfo.lastGameScoreIndex, rowIndex, cacheitem, false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same id is overwritten instead of raising an error;
   * returns the index of the row written.
   */
  public static long insertOrUpdate(Realm realm, RealmRuthUser object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(RealmRuthUser.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuthUserColumnInfo columnInfo = (RealmRuthUserColumnInfo) realm.getSchema().getColumnInfo(RealmRuthUser.class);
    long primaryKeyColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = ((RealmRuthUserRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
    }
    // No duplicate check here: a matching row is reused and every column is rewritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
    }
    // Cached before following links, so a cycle back to this object stops at the cache.
    cache.put(object, rowIndex);
    String realmGet$name = ((RealmRuthUserRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      // An existing row may hold an old value, so a null field is written as an explicit null
      // rather than skipped.
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$avatar = ((RealmRuthUserRealmProxyInterface) object).realmGet$avatar();
    if (realmGet$avatar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
    }
    // Primitive columns are always overwritten, so a reused row takes every value from the object.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTeamIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$hasTeam(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.moneyIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$money(), false);
    String realmGet$badges = ((RealmRuthUserRealmProxyInterface) object).realmGet$badges();
    if (realmGet$badges != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.badgesIndex, rowIndex, realmGet$badges, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.badgesIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.currentBadgeIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$currentBadge(), false);
    String realmGet$teamName = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamName();
    if (realmGet$teamName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamNameIndex, rowIndex, realmGet$teamName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teamNameIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.teamLogoIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$teamLogo(), false);
    String realmGet$teamColor = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamColor();
    if (realmGet$teamColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamColorIndex, rowIndex, realmGet$teamColor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teamColorIndex, rowIndex, false);
    }
    String realmGet$profileTitle = ((RealmRuthUserRealmProxyInterface) object).realmGet$profileTitle();
    if (realmGet$profileTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileTitleIndex, rowIndex, realmGet$profileTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileTitleIndex, rowIndex, false);
    }
    String realmGet$divisionId = ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionId();
    if (realmGet$divisionId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.divisionIdIndex, rowIndex, realmGet$divisionId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.divisionIdIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.divisionLevelIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionLevel(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.divisionNumberIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionNumber(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.divisionRankingIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionRanking(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.winsIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$wins(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.losesIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$loses(), false);
    String realmGet$streak = ((RealmRuthUserRealmProxyInterface) object).realmGet$streak();
    if (realmGet$streak != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.streakIndex, rowIndex, realmGet$streak, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.streakIndex, rowIndex, false);
    }

    // Links use insertOrUpdate on the target too, so an existing RealmRuthGameScore row with the
    // same key is updated rather than rejected.
    RealmRuthGameScore realmGet$currentGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$currentGameScore();
    if (realmGet$currentGameScore != null) {
      Long cacheitem = cache.get(realmGet$currentGameScore);
      if (cacheitem == null) {
        cacheitem = RealmRuthGameScoreRealmProxy.insertOrUpdate(realm, realmGet$currentGameScore, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.currentGameScoreIndex, rowIndex, cacheitem, false);
    } else {
      // Clears any link the reused row had; the old target row stays in its table.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.currentGameScoreIndex, rowIndex);
    }

    RealmRuthGameScore realmGet$lastGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$lastGameScore();
    if (realmGet$lastGameScore != null) {
      Long cacheitem = cache.get(realmGet$lastGameScore);
      if (cacheitem == null) {
        cacheitem = RealmRuthGameScoreRealmProxy.insertOrUpdate(realm, realmGet$lastGameScore, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.lastGameScoreIndex, rowIndex, cacheitem, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.lastGameScoreIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: one table and column lookup, then the per-object upsert for each
   * element not already cached.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(RealmRuthUser.class);
    long tableNativePtr = table.getNativePtr();
    RealmRuthUserColumnInfo columnInfo = (RealmRuthUserColumnInfo) realm.getSchema().getColumnInfo(RealmRuthUser.class);
    long primaryKeyColumnIndex = columnInfo.idIndex;
    RealmRuthUser object = null;
    while (objects.hasNext()) {
      object = (RealmRuthUser) objects.next();
      // Skips objects already written, which also stops a second occurrence of the same object in
      // one batch from writing twice.
      if(cache.containsKey(object)) {
        continue;
      }
      // Managed objects from a Realm with the same path are recorded in the cache and not
      // rewritten.
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      String primaryKeyValue = ((RealmRuthUserRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
      }
      // Reuses the matching row when one exists; only a missing key creates a row.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$name = ((RealmRuthUserRealmProxyInterface) object).realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      }
      String realmGet$avatar = ((RealmRuthUserRealmProxyInterface) object).realmGet$avatar();
      if (realmGet$avatar != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTeamIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$hasTeam(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.moneyIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$money(), false);
      String realmGet$badges = ((RealmRuthUserRealmProxyInterface) object).realmGet$badges();
      if (realmGet$badges != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.badgesIndex, rowIndex, realmGet$badges, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.badgesIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.currentBadgeIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$currentBadge(), false);
      String realmGet$teamName = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamName();
      if (realmGet$teamName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.teamNameIndex, rowIndex, realmGet$teamName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.teamNameIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.teamLogoIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$teamLogo(), false);
      String realmGet$teamColor = ((RealmRuthUserRealmProxyInterface) object).realmGet$teamColor();
      if (realmGet$teamColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.teamColorIndex, rowIndex, realmGet$teamColor, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.teamColorIndex, rowIndex, false);
      }
      String realmGet$profileTitle = ((RealmRuthUserRealmProxyInterface) object).realmGet$profileTitle();
      if (realmGet$profileTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.profileTitleIndex, rowIndex, realmGet$profileTitle, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.profileTitleIndex, rowIndex, false);
      }
      String realmGet$divisionId = ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionId();
      if (realmGet$divisionId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.divisionIdIndex, rowIndex, realmGet$divisionId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.divisionIdIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.divisionLevelIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionLevel(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.divisionNumberIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionNumber(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.divisionRankingIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$divisionRanking(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.winsIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$wins(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.losesIndex, rowIndex, ((RealmRuthUserRealmProxyInterface) object).realmGet$loses(), false);
      String realmGet$streak = ((RealmRuthUserRealmProxyInterface) object).realmGet$streak();
      if (realmGet$streak != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.streakIndex, rowIndex, realmGet$streak, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.streakIndex, rowIndex, false);
      }

      // Links are written after this row is cached; a null link clears the column on a reused row.
      RealmRuthGameScore realmGet$currentGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$currentGameScore();
      if (realmGet$currentGameScore != null) {
        Long cacheitem = cache.get(realmGet$currentGameScore);
        if (cacheitem == null) {
          cacheitem = RealmRuthGameScoreRealmProxy.insertOrUpdate(realm, realmGet$currentGameScore, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.currentGameScoreIndex, rowIndex, cacheitem, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.currentGameScoreIndex, rowIndex);
      }

      RealmRuthGameScore realmGet$lastGameScore = ((RealmRuthUserRealmProxyInterface) object).realmGet$lastGameScore();
      if (realmGet$lastGameScore != null) {
        Long cacheitem = cache.get(realmGet$lastGameScore);
        if (cacheitem == null) {
          cacheitem = RealmRuthGameScoreRealmProxy.insertOrUpdate(realm, realmGet$lastGameScore, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.lastGameScoreIndex, rowIndex, cacheitem, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.lastGameScoreIndex, rowIndex);
      }
    }
  }

  /**
   * Copies a managed object into a plain RealmRuthUser, following links up to maxDepth; the cache
   * maps each source to its copy and the shallowest depth at which it was filled.
   */
  public static RealmRuthUser createDetachedCopy(RealmRuthUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Beyond the depth limit links become null; with maxDepth 0 the user is copied but both score
    // links are null, since they are reached at depth 1.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache spans the whole copy, so an object reached twice yields one shared copy and a link
    // cycle does not recurse forever.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmRuthUser unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmRuthUser();
      // Cached before the links are followed, so a cycle back to this object returns the same
      // copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at this depth or shallower already went at least as deep, so it is returned as
      // is.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmRuthUser)cachedObject.object;
      }
      // Reached at a shallower depth than before, so the same copy is refilled: with maxDepth 1, a
      // user first reached at depth 1 has null links, but reached again at depth 0 its links at
      // depth 1 are copied.
      unmanagedObject = (RealmRuthUser)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$id(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$id());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$name(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$name());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$avatar(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$avatar());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$hasTeam(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$hasTeam());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$money(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$money());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$badges(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$badges());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$currentBadge(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$currentBadge());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$teamName(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$teamName());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$teamLogo(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$teamLogo());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$teamColor(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$teamColor());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$profileTitle(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$profileTitle());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$divisionId(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$divisionId());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$divisionLevel(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$divisionLevel());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$divisionNumber(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$divisionNumber());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$divisionRanking(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$divisionRanking());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$wins(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$wins());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$loses(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$loses());
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$streak(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$streak());

    // Deep copy of currentGameScore
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$currentGameScore(RealmRuthGameScoreRealmProxy.createDetachedCopy(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$currentGameScore(), currentDepth + 1, maxDepth, cache));

    // Deep copy of lastGameScore
    ((RealmRuthUserRealmProxyInterface) unmanagedObject).realmSet$lastGameScore(RealmRuthGameScoreRealmProxy.createDetachedCopy(((RealmRuthUserRealmProxyInterface) realmObject).realmGet$lastGameScore(), currentDepth + 1, maxDepth, cache));

    // Deep copies of the links are made at currentDepth + 1, so the depth check above cuts them
    // off.
    return unmanagedObject;
  }

  /**
   * Builds or updates a managed object from a JSONObject; with update set and a matching id the
   * existing row is changed, otherwise a new row is created, and only keys present in the JSON are
   * written.
   */
  public static RealmRuthUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Holds at most the two link field names, which get no default value when the object is
    // created below.
    final List<String> excludeFields = new ArrayList<String>(2);
    RealmRuthUser obj = null;
    // Update mode first tries to find an existing row by id; a missing id key leads to the lookup
    // for a non-null string and throws JSONException from getString.
    if (update) {
      Table table = realm.getTable(RealmRuthUser.class);
      RealmRuthUserColumnInfo columnInfo = (RealmRuthUserColumnInfo) realm.getSchema().getColumnInfo(RealmRuthUser.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      // A JSON null id is matched against a null primary key cell, not treated as absent.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      }
      // A matching row is wrapped in a proxy instead of creating a new object.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Stores the row and column info where realm$injectObjectContext will read them while
          // the proxy is built; false is the default-value flag and no fields are excluded.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmRuthUser.class), false, Collections.<String> emptyList());
          obj = new io.realm.RealmRuthUserRealmProxy();
        } finally {
          // Cleared in finally so the stored row cannot leak into a later proxy, even if
          // construction throws.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched; a new row is then created.
    if (obj == null) {
      // Link fields present in the JSON are excluded so their setters skip any default object
      // while the row is built; the JSON values are set below.
      if (json.has("currentGameScore")) {
        excludeFields.add("currentGameScore");
      }
      if (json.has("lastGameScore")) {
        excludeFields.add("lastGameScore");
      }
      // The id key must be present when creating, but its value may be null, which creates the
      // single null-key row.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.RealmRuthUserRealmProxy) realm.createObjectInternal(RealmRuthUser.class, null, true, excludeFields);
        } else {
          obj = (io.realm.RealmRuthUserRealmProxy) realm.createObjectInternal(RealmRuthUser.class, json.getString("id"), true, excludeFields);
        }
      } else {
        // Thrown before any field is written, so no row is created for JSON without an id key.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Absent keys leave the column as it is; a present null clears a nullable column.
    if (json.has("name")) {
      if (json.isNull("name")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$name(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("avatar")) {
      if (json.isNull("avatar")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$avatar(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$avatar((String) json.getString("avatar"));
      }
    }
    // A JSON null for a required column throws, and fields already written stay written within the
    // caller's transaction.
    if (json.has("hasTeam")) {
      if (json.isNull("hasTeam")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'hasTeam' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$hasTeam((boolean) json.getBoolean("hasTeam"));
      }
    }
    // getInt returns a Java int, so values outside the int range are not stored as given; each
    // integer field below follows the same rule.
    if (json.has("money")) {
      if (json.isNull("money")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'money' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$money((int) json.getInt("money"));
      }
    }
    if (json.has("badges")) {
      if (json.isNull("badges")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$badges(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$badges((String) json.getString("badges"));
      }
    }
    if (json.has("currentBadge")) {
      if (json.isNull("currentBadge")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currentBadge' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$currentBadge((int) json.getInt("currentBadge"));
      }
    }
    if (json.has("teamName")) {
      if (json.isNull("teamName")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamName(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamName((String) json.getString("teamName"));
      }
    }
    if (json.has("teamLogo")) {
      if (json.isNull("teamLogo")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'teamLogo' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamLogo((int) json.getInt("teamLogo"));
      }
    }
    if (json.has("teamColor")) {
      if (json.isNull("teamColor")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamColor(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamColor((String) json.getString("teamColor"));
      }
    }
    if (json.has("profileTitle")) {
      if (json.isNull("profileTitle")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$profileTitle(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$profileTitle((String) json.getString("profileTitle"));
      }
    }
    if (json.has("divisionId")) {
      if (json.isNull("divisionId")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionId(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionId((String) json.getString("divisionId"));
      }
    }
    if (json.has("divisionLevel")) {
      if (json.isNull("divisionLevel")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'divisionLevel' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionLevel((int) json.getInt("divisionLevel"));
      }
    }
    if (json.has("divisionNumber")) {
      if (json.isNull("divisionNumber")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'divisionNumber' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionNumber((int) json.getInt("divisionNumber"));
      }
    }
    if (json.has("divisionRanking")) {
      if (json.isNull("divisionRanking")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'divisionRanking' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionRanking((int) json.getInt("divisionRanking"));
      }
    }
    if (json.has("wins")) {
      if (json.isNull("wins")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'wins' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$wins((int) json.getInt("wins"));
      }
    }
    if (json.has("loses")) {
      if (json.isNull("loses")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'loses' to null.");
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$loses((int) json.getInt("loses"));
      }
    }
    if (json.has("streak")) {
      if (json.isNull("streak")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$streak(null);
      } else {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$streak((String) json.getString("streak"));
      }
    }
    // Nested link objects go through the RealmRuthGameScore proxy with the same update flag, so
    // they are also matched by their own key when update is set.
    if (json.has("currentGameScore")) {
      if (json.isNull("currentGameScore")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$currentGameScore(null);
      } else {
        // The result is set through the proxy setter, which after construction accepts only
        // managed objects.
        RealmRuthGameScore currentGameScoreObj = RealmRuthGameScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("currentGameScore"), update);
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$currentGameScore(currentGameScoreObj);
      }
    }
    if (json.has("lastGameScore")) {
      if (json.isNull("lastGameScore")) {
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$lastGameScore(null);
      } else {
        RealmRuthGameScore lastGameScoreObj = RealmRuthGameScoreRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastGameScore"), update);
        ((RealmRuthUserRealmProxyInterface) obj).realmSet$lastGameScore(lastGameScoreObj);
      }
    }
    // The returned object is managed whether it was found or newly created.
    return obj;
  }

  /**
   * Parses one JSON object from a stream into a plain RealmRuthUser and then copies it into the
   * Realm; unlike the JSONObject form it never updates an existing row.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static RealmRuthUser createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Records whether an id name was seen at all, because the value itself may be JSON null.
    boolean jsonHasPrimaryKey = false;
    // A plain object collects the values first, so the primary key can appear anywhere in the
    // stream before the row is created.
    final RealmRuthUser obj = new RealmRuthUser();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // A JSON null must still be consumed with skipValue, or the reader would stay positioned
        // on it for the next nextName call.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$id(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
        }
        // Set for null values too, so a JSON null id is accepted and the null-key check happens
        // only when copyToRealm creates the row.
        jsonHasPrimaryKey = true;
      } else if (name.equals("name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$name(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
        }
      } else if (name.equals("avatar")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$avatar(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$avatar((String) reader.nextString());
        }
      } else if (name.equals("hasTeam")) {
        // A null for a required field is consumed and then rejected, before anything is written to
        // the Realm.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'hasTeam' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$hasTeam((boolean) reader.nextBoolean());
        }
      } else if (name.equals("money")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'money' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$money((int) reader.nextInt());
        }
      } else if (name.equals("badges")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$badges(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$badges((String) reader.nextString());
        }
      } else if (name.equals("currentBadge")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'currentBadge' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$currentBadge((int) reader.nextInt());
        }
      } else if (name.equals("teamName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamName(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamName((String) reader.nextString());
        }
      } else if (name.equals("teamLogo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'teamLogo' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamLogo((int) reader.nextInt());
        }
      } else if (name.equals("teamColor")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamColor(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$teamColor((String) reader.nextString());
        }
      } else if (name.equals("profileTitle")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$profileTitle(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$profileTitle((String) reader.nextString());
        }
      } else if (name.equals("divisionId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionId(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionId((String) reader.nextString());
        }
      } else if (name.equals("divisionLevel")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'divisionLevel' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionLevel((int) reader.nextInt());
        }
      } else if (name.equals("divisionNumber")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'divisionNumber' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionNumber((int) reader.nextInt());
        }
      } else if (name.equals("divisionRanking")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'divisionRanking' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$divisionRanking((int) reader.nextInt());
        }
      } else if (name.equals("wins")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'wins' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$wins((int) reader.nextInt());
        }
      } else if (name.equals("loses")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'loses' to null.");
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$loses((int) reader.nextInt());
        }
      } else if (name.equals("streak")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$streak(null);
        } else {
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$streak((String) reader.nextString());
        }
      } else if (name.equals("currentGameScore")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$currentGameScore(null);
        } else {
          // The nested object is read from the same reader, which must be positioned at its
          // opening brace; the stream continues after its closing brace.
          RealmRuthGameScore currentGameScoreObj = RealmRuthGameScoreRealmProxy.createUsingJsonStream(realm, reader);
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$currentGameScore(currentGameScoreObj);
        }
      } else if (name.equals("lastGameScore")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$lastGameScore(null);
        } else {
          RealmRuthGameScore lastGameScoreObj = RealmRuthGameScoreRealmProxy.createUsingJsonStream(realm, reader);
          ((RealmRuthUserRealmProxyInterface) obj).realmSet$lastGameScore(lastGameScoreObj);
        }
      } else {
        // Unknown names are skipped with their whole value, nested objects included, so extra JSON
        // keys are ignored.
        reader.skipValue();
      }
    }
    // Consumes the closing brace, so the reader sits after this object for the caller.
    reader.endObject();
    // Checked after the whole object is read; a missing id throws and leaves the Realm unchanged.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // copyToRealm creates the row and copies the linked objects held in the plain object.
    return realm.copyToRealm(obj);
  }

  /**
   * Entry point for copying an object into a Realm: returns an object that is already managed
   * here, updates an existing row when update is set and the key matches, and otherwise creates a
   * new row through copy.
   */
  public static RealmRuthUser copyOrUpdate(Realm realm, RealmRuthUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Only proxies can belong to a Realm; plain objects always fall through to the copy logic.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // Objects from a Realm on another thread are rejected outright, before any copying.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already stored in this Realm, so it is returned
        // unchanged even when update is set.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // Fetched before the cache check because the update path below needs it to build the proxy.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache spans one whole copy operation, so an object reached by several links yields a
    // single managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmRuthUser) cachedRealmObject;
    }

    RealmRuthUser realmObject = null;
    // Cleared below when no row has the key, so a requested update then falls back to creating a
    // row.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(RealmRuthUser.class);
      long pkColumnIndex = ((RealmRuthUserColumnInfo) realm.getSchema().getColumnInfo(RealmRuthUser.class)).idIndex;
      String value = ((RealmRuthUserRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      // A null id looks for the null-key row, matching how insert treats null keys.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // A matching row is wrapped in a proxy and cached; the source fields are copied onto it by
      // update.
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The default-value flag false means any values the model sets while the proxy is built
          // are dropped; update then sets every field.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmRuthUser.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.RealmRuthUserRealmProxy();
          // Cached inside the try, before update follows links, so a cycle back to this object
          // reuses the same proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Always cleared so the stored row cannot be picked up by an unrelated proxy created
          // later.
          objectContext.clear();
        }
      } else {
        // No existing row, so the object is created instead of updated.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      // copy receives the original update flag, so linked objects can still be updated even though
      // this one is new.
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new row keyed by the object's id and copies every field into it; a row with that key
   * already present makes createObjectInternal fail.
   */
  public static RealmRuthUser copy(Realm realm, RealmRuthUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // An object already copied in this operation is returned, which keeps link cycles from
    // creating duplicates.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmRuthUser) cachedRealmObject;
    }

    // The primary key is given at creation, because realmSet$id ignores writes during construction
    // and throws afterwards.
    RealmRuthUser realmObject = realm.createObjectInternal(RealmRuthUser.class, ((RealmRuthUserRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
    // Cached before fields and links are copied, so a link that leads back here returns this new
    // object.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$name(((RealmRuthUserRealmProxyInterface) newObject).realmGet$name());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$avatar(((RealmRuthUserRealmProxyInterface) newObject).realmGet$avatar());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$hasTeam(((RealmRuthUserRealmProxyInterface) newObject).realmGet$hasTeam());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$money(((RealmRuthUserRealmProxyInterface) newObject).realmGet$money());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$badges(((RealmRuthUserRealmProxyInterface) newObject).realmGet$badges());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentBadge(((RealmRuthUserRealmProxyInterface) newObject).realmGet$currentBadge());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$teamName(((RealmRuthUserRealmProxyInterface) newObject).realmGet$teamName());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$teamLogo(((RealmRuthUserRealmProxyInterface) newObject).realmGet$teamLogo());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$teamColor(((RealmRuthUserRealmProxyInterface) newObject).realmGet$teamColor());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$profileTitle(((RealmRuthUserRealmProxyInterface) newObject).realmGet$profileTitle());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionId(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionId());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionLevel(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionLevel());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionNumber(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionNumber());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionRanking(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionRanking());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$wins(((RealmRuthUserRealmProxyInterface) newObject).realmGet$wins());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$loses(((RealmRuthUserRealmProxyInterface) newObject).realmGet$loses());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$streak(((RealmRuthUserRealmProxyInterface) newObject).realmGet$streak());

    // Links are resolved last, after the row exists and is cached.
    RealmRuthGameScore currentGameScoreObj = ((RealmRuthUserRealmProxyInterface) newObject).realmGet$currentGameScore();
    if (currentGameScoreObj == null) {
      ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentGameScore(null);
    } else {
      // Cached targets were already copied in this operation and are linked directly.
      RealmRuthGameScore cachecurrentGameScore = (RealmRuthGameScore) cache.get(currentGameScoreObj);
      if (cachecurrentGameScore != null) {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentGameScore(cachecurrentGameScore);
      } else {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentGameScore(RealmRuthGameScoreRealmProxy.copyOrUpdate(realm, currentGameScoreObj, update, cache));
      }
    }

    // The second link follows the same rules: null clears it, a cached target is reused, otherwise
    // copyOrUpdate copies or updates it with the caller's flag.
    RealmRuthGameScore lastGameScoreObj = ((RealmRuthUserRealmProxyInterface) newObject).realmGet$lastGameScore();
    if (lastGameScoreObj == null) {
      ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$lastGameScore(null);
    } else {
      RealmRuthGameScore cachelastGameScore = (RealmRuthGameScore) cache.get(lastGameScoreObj);
      if (cachelastGameScore != null) {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$lastGameScore(cachelastGameScore);
      } else {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$lastGameScore(RealmRuthGameScoreRealmProxy.copyOrUpdate(realm, lastGameScoreObj, update, cache));
      }
    }
    return realmObject;
  }

  /**
   * Overwrites every non-key field of an existing managed object from the source, nulls included;
   * the primary key is left untouched.
   */
  static RealmRuthUser update(Realm realm, RealmRuthUser realmObject, RealmRuthUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$name(((RealmRuthUserRealmProxyInterface) newObject).realmGet$name());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$avatar(((RealmRuthUserRealmProxyInterface) newObject).realmGet$avatar());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$hasTeam(((RealmRuthUserRealmProxyInterface) newObject).realmGet$hasTeam());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$money(((RealmRuthUserRealmProxyInterface) newObject).realmGet$money());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$badges(((RealmRuthUserRealmProxyInterface) newObject).realmGet$badges());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentBadge(((RealmRuthUserRealmProxyInterface) newObject).realmGet$currentBadge());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$teamName(((RealmRuthUserRealmProxyInterface) newObject).realmGet$teamName());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$teamLogo(((RealmRuthUserRealmProxyInterface) newObject).realmGet$teamLogo());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$teamColor(((RealmRuthUserRealmProxyInterface) newObject).realmGet$teamColor());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$profileTitle(((RealmRuthUserRealmProxyInterface) newObject).realmGet$profileTitle());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionId(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionId());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionLevel(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionLevel());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionNumber(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionNumber());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$divisionRanking(((RealmRuthUserRealmProxyInterface) newObject).realmGet$divisionRanking());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$wins(((RealmRuthUserRealmProxyInterface) newObject).realmGet$wins());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$loses(((RealmRuthUserRealmProxyInterface) newObject).realmGet$loses());
    ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$streak(((RealmRuthUserRealmProxyInterface) newObject).realmGet$streak());

    // A null source link clears the existing link rather than keeping the old one.
    RealmRuthGameScore currentGameScoreObj = ((RealmRuthUserRealmProxyInterface) newObject).realmGet$currentGameScore();
    if (currentGameScoreObj == null) {
      ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentGameScore(null);
    } else {
      // Uncached targets are passed to copyOrUpdate with update forced to true, since this path
      // only runs for update requests.
      RealmRuthGameScore cachecurrentGameScore = (RealmRuthGameScore) cache.get(currentGameScoreObj);
      if (cachecurrentGameScore != null) {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentGameScore(cachecurrentGameScore);
      } else {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$currentGameScore(RealmRuthGameScoreRealmProxy.copyOrUpdate(realm, currentGameScoreObj, true, cache));
      }
    }

    // Same link handling as currentGameScore, also with update forced to true.
    RealmRuthGameScore lastGameScoreObj = ((RealmRuthUserRealmProxyInterface) newObject).realmGet$lastGameScore();
    if (lastGameScoreObj == null) {
      ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$lastGameScore(null);
    } else {
      RealmRuthGameScore cachelastGameScore = (RealmRuthGameScore) cache.get(lastGameScoreObj);
      if (cachelastGameScore != null) {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$lastGameScore(cachelastGameScore);
      } else {
        ((RealmRuthUserRealmProxyInterface) realmObject).realmSet$lastGameScore(RealmRuthGameScoreRealmProxy.copyOrUpdate(realm, lastGameScoreObj, true, cache));
      }
    }
    return realmObject;
  }

  @Override
  public String toString() {
    // A deleted row or closed Realm prints a fixed string instead of throwing from the getters
    // below.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Fields print in declaration order as {name:value} pairs inside proxy[...], with null strings
    // shown as the text null.
    StringBuilder stringBuilder = new StringBuilder("RealmRuthUser = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{avatar:");
    stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hasTeam:");
    stringBuilder.append(realmGet$hasTeam());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{money:");
    stringBuilder.append(realmGet$money());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{badges:");
    stringBuilder.append(realmGet$badges() != null ? realmGet$badges() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentBadge:");
    stringBuilder.append(realmGet$currentBadge());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teamName:");
    stringBuilder.append(realmGet$teamName() != null ? realmGet$teamName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teamLogo:");
    stringBuilder.append(realmGet$teamLogo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teamColor:");
    stringBuilder.append(realmGet$teamColor() != null ? realmGet$teamColor() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileTitle:");
    stringBuilder.append(realmGet$profileTitle() != null ? realmGet$profileTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{divisionId:");
    stringBuilder.append(realmGet$divisionId() != null ? realmGet$divisionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{divisionLevel:");
    stringBuilder.append(realmGet$divisionLevel());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{divisionNumber:");
    stringBuilder.append(realmGet$divisionNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{divisionRanking:");
    stringBuilder.append(realmGet$divisionRanking());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wins:");
    stringBuilder.append(realmGet$wins());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{loses:");
    stringBuilder.append(realmGet$loses());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{streak:");
    stringBuilder.append(realmGet$streak() != null ? realmGet$streak() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentGameScore:");
    // Links print only the target class name rather than the target's fields, so a link cycle
    // cannot recurse without end.
    stringBuilder.append(realmGet$currentGameScore() != null ? "RealmRuthGameScore" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastGameScore:");
    stringBuilder.append(realmGet$lastGameScore() != null ? "RealmRuthGameScore" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the proxy's Realm and row to the static helpers, which read it to find the row index
   * of managed objects.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the same three values that equals compares, so equal proxies always share a hash;
   * calling it requires proxyState to be set.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Standard 17/31 combination: each part multiplies the running result by 31 before adding its
    // own hash, and a null part adds 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits: row 5 gives 5, while row 4294967297 gives
    // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Identity is checked first, so a proxy always equals itself without reading its row.
    if (this == o) return true;
    // Requires the exact proxy class, so a plain RealmRuthUser never equals a proxy, even with the
    // same field values.
    if (o == null || getClass() != o.getClass()) return false;

    RealmRuthUserRealmProxy aRealmRuthUser = (RealmRuthUserRealmProxy)o;

    // Two proxies are equal only if they point at the same row of the same table in the same Realm
    // file; field values are never compared.
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmRuthUser.proxyState.getRealm$realm().getPath();
    // Null-safe comparison: two null paths count as equal, while exactly one null counts as
    // different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmRuthUser.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indexes are compared last, after path and table name match.
    if (proxyState.getRow$realm().getIndex() != aRealmRuthUser.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
