package app.voice2;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int variant;
    public final RegistrationComponent owner;
    public final i1.r0_2 query;

    /**
     * The constructor takes variant last, although the field is declared first.
     */
    public QueryCallable(RegistrationComponent owner, i1.r0_2 query, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Both variants run the same row mapping. Only the first row is read, and an empty result
     * returns null.
     */
    public final Account2 queryUser() {
        Account2 account21 = null;

        switch (variant) {
            case 0:
                Cursor cursor = b6.a_2.W((i1.k0_2) owner.declaredDependencies, query);
                try {
                    // Column indices are looked up by name once, before the row is read.
                    int idColumn = com.bumptech.glide.e_2.k(cursor, "id");
                    int loginEmailColumn = com.bumptech.glide.e_2.k(cursor, "loginEmail");
                    int tokenColumn = com.bumptech.glide.e_2.k(cursor, "token");
                    int nickNameColumn = com.bumptech.glide.e_2.k(cursor, "nickName");
                    int avatarColumn = com.bumptech.glide.e_2.k(cursor, "avatar");
                    int coinColumn = com.bumptech.glide.e_2.k(cursor, "coin");
                    int paidCharactersColumn = com.bumptech.glide.e_2.k(cursor, "paidCharacters");
                    int voiceCloneColumn = com.bumptech.glide.e_2.k(cursor, "voiceClone");
                    if (cursor.moveToFirst()) {
                        // Arguments go in this order: id, loginEmail, token, nickName, avatar,
                        // coin, paidCharacters, voiceClone. Only the four text columns map SQL
                        // NULL to null.
                        account21 = new Account2(cursor.getLong(idColumn), cursor.isNull(loginEmailColumn) ? null : cursor.getString(loginEmailColumn), cursor.isNull(tokenColumn) ? null : cursor.getString(tokenColumn), cursor.isNull(nickNameColumn) ? null : cursor.getString(nickNameColumn), cursor.isNull(avatarColumn) ? null : cursor.getString(avatarColumn), cursor.getLong(coinColumn), cursor.getLong(paidCharactersColumn), cursor.getInt(voiceCloneColumn));
                    }
                } finally {
                    // The cursor is closed and query.d() runs even if reading throws.
                    cursor.close();
                    query.d();
                }

                return account21;
            default:
                Cursor cursor2 = b6.a_2.W((i1.k0_2) owner.declaredDependencies, query);
                try {
                    int idColumn = com.bumptech.glide.e_2.k(cursor2, "id");
                    int loginEmailColumn = com.bumptech.glide.e_2.k(cursor2, "loginEmail");
                    int tokenColumn = com.bumptech.glide.e_2.k(cursor2, "token");
                    int nickNameColumn = com.bumptech.glide.e_2.k(cursor2, "nickName");
                    int avatarColumn = com.bumptech.glide.e_2.k(cursor2, "avatar");
                    int coinColumn = com.bumptech.glide.e_2.k(cursor2, "coin");
                    int paidCharactersColumn = com.bumptech.glide.e_2.k(cursor2, "paidCharacters");
                    int voiceCloneColumn = com.bumptech.glide.e_2.k(cursor2, "voiceClone");
                    if (cursor2.moveToFirst()) {
                        account21 = new Account2(cursor2.getLong(idColumn), cursor2.isNull(loginEmailColumn) ? null : cursor2.getString(loginEmailColumn), cursor2.isNull(tokenColumn) ? null : cursor2.getString(tokenColumn), cursor2.isNull(nickNameColumn) ? null : cursor2.getString(nickNameColumn), cursor2.isNull(avatarColumn) ? null : cursor2.getString(avatarColumn), cursor2.getLong(coinColumn), cursor2.getLong(paidCharactersColumn), cursor2.getInt(voiceCloneColumn));
                    }
                } finally {
                    cursor2.close();
                    query.d();
                }

                return account21;
        }

    }

    @Override
    public final Object call() {
        // Both branches call queryUser(), which switches on variant itself.
        switch (variant) {
            case 0:
                return queryUser();
            default:
                return queryUser();
        }
    }
}
