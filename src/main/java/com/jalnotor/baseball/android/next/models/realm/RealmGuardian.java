/*
 * Static gateway to the app's Realm database. It builds the configuration that opens every
 * instance with SCHEMA_VERSION and the chained migration, and wraps reads and writes for persona
 * messages, Billy articles, users, divisions and profile titles. Reads run on the given Realm and
 * return objects tied to it. Most writes use executeTransactionAsync, so they run on a background
 * thread and the method returns before the data is committed; setProfileTitleForUser is the
 * synchronous exception. Messages and articles are written and deleted together.
 */
package com.jalnotor.baseball.android.next.models.realm;

import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnotor.cyengine.models.realm.BillyArticle;
import com.jalnotor.cyengine.models.realm.PersonaMessage;
import com.jalnotor.cyengine.models.realm.RealmProfileTitle;
import com.jalnotor.cyengine.models.realm.RealmRuthDivision;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.List;

public final class RealmGuardian {
    /**
     * Must match the highest step handled in realmMigration; Realm runs the migration when a
     * file's stored version is lower than this.
     */
    public static final long SCHEMA_VERSION = 10;

    /**
     * Steps are chained: each block bumps oldVersion so the next one matches, letting a file at
     * version 5 run steps 5, 6, 7, 8 and 9 in one pass.
     */
    private static RealmMigration realmMigration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            // Classes are created in this order because each addRealmObjectField looks up a class
            // created just before it: Team first, then GameScore, then User.
            if (oldVersion == 1) {
                // Team
                schema.create("RealmRuthTeam")
                        .addField("teamId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("playerId", String.class)
                        .addField("name", String.class)
                        .addField("color", String.class)
                        .addField("logo", int.class);

                // Game score
                schema.create("RealmRuthGameScore")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("day", int.class)
                        .addField("homeTeamScore", int.class)
                        .addField("visitorTeamScore", int.class)
                        .addRealmObjectField("homeTeam", schema.get("RealmRuthTeam"))
                        .addRealmObjectField("visitorTeam", schema.get("RealmRuthTeam"));

                // User
                schema.create("RealmRuthUser")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("avatar", String.class)
                        .addField("hasTeam", boolean.class)
                        .addField("money", int.class)
                        .addField("badges", String.class)
                        .addField("currentBadge", int.class)
                        .addField("teamName", String.class)
                        .addField("teamLogo", int.class)
                        .addField("teamColor", String.class)
                        .addRealmObjectField("currentGameScore", schema.get("RealmRuthGameScore"))
                        .addRealmObjectField("lastGameScore", schema.get("RealmRuthGameScore"));

                oldVersion++;
            }

            if (oldVersion == 2) {
                // User
                schema.get("RealmRuthUser")
                        .addField("divisionLevel", int.class)
                        .addField("divisionNumber", int.class)
                        .addField("divisionRanking", int.class);

                oldVersion++;
            }

            if (oldVersion == 3) {
                // Game score
                schema.get("RealmRuthGameScore")
                        .addField("detailsAsJson", String.class)
                        .addField("nextGameTime", long.class);

                // Team
                schema.get("RealmRuthTeam")
                        .addField("teamJson", String.class);

                oldVersion++;
            }

            if (oldVersion == 4) {
                // User
                schema.get("RealmRuthUser")
                        .addField("divisionId", String.class);

                // Team
                schema.get("RealmRuthTeam")
                        .addField("wins", int.class)
                        .addField("loses", int.class)
                        .addField("streak", String.class);

                oldVersion++;
            }

            // Division links to User and GameScore, so it can only be created once both exist from
            // earlier steps.
            if (oldVersion == 5) {
                // Division
                schema.create("RealmRuthDivision")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("level", int.class)
                        .addField("divisionNumber", int.class)
                        .addField("currentDay", int.class)
                        .addRealmListField("listUsers", schema.get("RealmRuthUser"))
                        .addRealmListField("listGameScores", schema.get("RealmRuthGameScore"));

                oldVersion++;
            }

            // Moves wins, loses and streak from team to user; removeField drops the stored team
            // values rather than copying them across.
            if (oldVersion == 6) {
                schema.get("RealmRuthUser")
                        .addField("wins", int.class)
                        .addField("loses", int.class)
                        .addField("streak", String.class);

                schema.get("RealmRuthTeam")
                        .removeField("wins")
                        .removeField("loses")
                        .removeField("streak");

                oldVersion++;
            }

			if (oldVersion == 7) {
				schema.get("RealmRuthUser")
						.addField("profileTitle", String.class);

				oldVersion++;
			}

			if (oldVersion == 8) {
				schema.create("RealmProfileTitle")
						.addField("id", int.class, FieldAttribute.PRIMARY_KEY)
						.addField("name", String.class)
						.addField("price", int.class)
						.addField("isUnlocked", boolean.class);

				oldVersion++;
			}

			// Last step; no block follows, so oldVersion is not bumped.
			if (oldVersion == 9) {
				schema.get("RealmRuthDivision")
						.addRealmListField("listTodayGameScores", schema.get("RealmRuthGameScore"));
			}
        }
    };

    private RealmGuardian() {
    }

    public static void savePersonaMessage(Realm realm, final String authorId, final String author, final String content, @Nullable final String gameScoreId, final int priority, final long postTime) {
        // Runs on a background thread; copyToRealmOrUpdate overwrites an existing row with the
        // same primary key instead of adding a duplicate.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PersonaMessage message = new PersonaMessage(authorId, author, content, gameScoreId, priority);
                message.setPostTime(postTime);
                realm.copyToRealmOrUpdate(message);
            }
        });
    }

    public static List<PersonaMessage> getPersonnaMessages(Realm realm) {
        // Newest first, with higher priority winning when post times are equal.
        RealmResults<PersonaMessage> listMessages = realm.where(PersonaMessage.class)
                .findAllSorted("postTime", Sort.DESCENDING, "priority", Sort.DESCENDING);

        // Caps the feed at 25: with 40 stored messages only the 25 newest are returned.
        if (listMessages.size() > 25) {
            return listMessages.subList(0, 25);
        } else {
            return listMessages;
        }
    }

    /**
     * Keeps the 100 newest messages; with 130 stored, indexes 100 to 129, the 30 oldest, are
     * deleted.
     */
    public static void deleteOldPersonaSamples(Realm realm) {
        if (!realm.isClosed()) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    long samplesSaved = realm.where(PersonaMessage.class).count();

                    if (samplesSaved > 100) {
                        Log.d("BS", "Deleting old Persona samples");
                        List<PersonaMessage> listSamplesSaved =
                                realm.where(PersonaMessage.class).findAllSorted("postTime", Sort.DESCENDING).createSnapshot();

                        for (int i = 100; i < samplesSaved; i++) {
                            PersonaMessage message = listSamplesSaved.get(i);
                            message.deleteFromRealm();
                        }
                    }
                }
            });
        }
    }

    public static void clearAllPersonaMessages(Realm realm) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Articles are cleared along with messages because createBillyArticle always pairs
                // an article with a feed message.
                realm.delete(PersonaMessage.class);
                realm.delete(BillyArticle.class);
            }
        });
    }

    public static List<PersonaMessage> exportPersonnaMessages(Realm realm) {
        // Detached copies of the same 25 newest messages, usable after the Realm closes or on
        // another thread.
        return realm.copyFromRealm(getPersonnaMessages(realm));
    }

    public static void createPersonaMessagesFromJson(Realm realm, final String json) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete and import share one transaction, so if the JSON array fails to parse the
                // transaction is cancelled and the deletes do not take effect. Only messages are
                // recreated from the JSON.
                realm.delete(PersonaMessage.class);
                realm.delete(BillyArticle.class);

                realm.createOrUpdateAllFromJson(PersonaMessage.class, json);
            }
        });
    }

    public static void createBillyArticle(Realm realm, final String authorId, final String author,
                                          final String articleTitle, final String content, final String gameScoreId) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(new BillyArticle(authorId, author, articleTitle, content, gameScoreId));
                // The companion feed entry uses the article title as its content, a fixed priority
                // of 10 and the Billy-article flag, and is committed together with the article.
                PersonaMessage message = new PersonaMessage(authorId, author, articleTitle, gameScoreId, 10);
                message.setHasBillyArticle(true);
                realm.copyToRealmOrUpdate(message);
            }
        });
    }

    public static BillyArticle getBillyArticleByGameScoreId(Realm realm, String gameScoreId) {
        // Returns the first match, or null when no article has that game score id.
        return realm.where(BillyArticle.class).equalTo("gameScoreId", gameScoreId).findFirst();
    }

    public static void saveUser(Realm realm, final RealmRuthUser user) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Log.d("BS", "User saved");
                realm.copyToRealmOrUpdate(user);
            }
        });
    }

    public static RealmRuthUser getUserById(Realm realm, String id) {
        // Returns null when no user has the id; the same holds for getDivisionById.
        return realm.where(RealmRuthUser.class).equalTo("id", id).findFirst();
    }

    public static RealmRuthDivision getDivisionById(Realm realm, String id) {
        return realm.where(RealmRuthDivision.class).equalTo("id", id).findFirst();
    }

    public static void saveDivision(Realm realm, final RealmRuthDivision division, final RealmRuthUser user) {
        // The id is read on the caller's thread so the background transaction needs only the
        // string, not the user object.
        final String userId = user.getId();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Get RuthUser and update his W-L-S
                if (!realm.isClosed()) {
                    // Precondition: the user must already be stored, since userRealm is used
                    // without a null check when a match is found.
                    RealmRuthUser userRealm = getUserById(realm, userId);
                    boolean userHasBeenReplaced = false;

                    // Replace his instance in the list by the current instance
                    for (int i = 0; i < division.getListUsers().size(); i++) {
                        RealmRuthUser userToCheck = division.getListUsers().get(i);
                        if (userToCheck.getId().equals(userId)) {
                            userRealm.setWins(userToCheck.getWins());
                            userRealm.setLoses(userToCheck.getLoses());
                            userRealm.setStreak(userToCheck.getStreak());

                            division.getListUsers().remove(i);
                            userHasBeenReplaced = true;
                            break;
                        }
                    }

                    // The stored user is appended at the end, so the user moves to the last
                    // position in the list; if no entry matched, the division is saved unchanged.
                    if (userHasBeenReplaced) {
                        division.getListUsers().add(userRealm);
                    }

                    // Save the division back
                    realm.copyToRealmOrUpdate(division);
                }
            }
        });
    }

	public static RealmResults<RealmProfileTitle> getProfileTitles(Realm realm) {
		// Sorted by ascending price; the live results update as titles change.
		return realm.where(RealmProfileTitle.class).findAllSorted("price");
	}

	private static RealmProfileTitle getProfileTitleById(Realm realm, int profileTitleId) {
		return realm.where(RealmProfileTitle.class).equalTo("id", profileTitleId).findFirst();
	}

	public static void saveProfileTitles(Realm realm, final List<RealmProfileTitle> listTitles) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				realm.copyToRealmOrUpdate(listTitles);
			}
		});
	}

	public static void setProfileTitleForUser(Realm realm, int idProfileTitle, String title, String idUser) {
		// Synchronous transaction on the caller's Realm, unlike the other writes here; it commits
		// even when the user is missing, with nothing changed.
		realm.beginTransaction();
		RealmRuthUser user = getUserById(realm, idUser);

		if (user != null) {
			// Stores the title id as the current badge and the title text alongside it.
			user.setCurrentBadge(idProfileTitle);
			user.setProfileTitle(title);
		}

		realm.commitTransaction();
	}

	public static void unlockProfileTitle(Realm realm, final int profileTitleId, final String idUser) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// Precondition: both the title and the user must exist, as neither lookup is
				// null-checked.
				RealmProfileTitle profileTitle = getProfileTitleById(realm, profileTitleId);
				profileTitle.setIsUnlocked(true);

				RealmRuthUser user = getUserById(realm, idUser);
				// Unlocking and payment commit together; for example money 500 and price 200 leave
				// 300.
				user.setMoney(user.getMoney() - profileTitle.getPrice());
			}
		});
	}

    /**
     * Each call opens an instance that the caller must close.
     */
    public static Realm getRealm() {
        return Realm.getInstance(getRealmConfiguration());
    }

    private static RealmConfiguration getRealmConfiguration() {
        // No name is set, so the default Realm file is used; the migration runs when that file's
        // stored version is below SCHEMA_VERSION.
        return new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .migration(realmMigration)
                .build();
    }
}
