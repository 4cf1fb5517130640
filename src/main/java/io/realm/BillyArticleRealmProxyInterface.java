/*
 * Declares a realmGet$ and realmSet$ pair for each stored field of a Billy article: string id,
 * title, content, game score id, author and author id, plus a long post time.
 */
package io.realm;

public interface BillyArticleRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$gameScoreId();
    public void realmSet$gameScoreId(String value);
    public long realmGet$postTime();
    public void realmSet$postTime(long value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$authorId();
    public void realmSet$authorId(String value);
}
