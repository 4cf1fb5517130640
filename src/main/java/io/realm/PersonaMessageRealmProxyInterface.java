/*
 * Declares realmGet$/realmSet$ pairs for a persona message: string id, content, author and author
 * id, a long post time, a game score id, a flag for a linked Billy article and an int priority.
 */
package io.realm;

public interface PersonaMessageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$authorId();
    public void realmSet$authorId(String value);
    public long realmGet$postTime();
    public void realmSet$postTime(long value);
    public String realmGet$gamescoreId();
    public void realmSet$gamescoreId(String value);
    public boolean realmGet$hasBillyArticle();
    public void realmSet$hasBillyArticle(boolean value);
    public int realmGet$priority();
    public void realmSet$priority(int value);
}
