package jp.cyvenia.manaita.proxy;

/**
 * Server-side proxy whose methods do nothing unless ClientProxy overrides them.
 */
public class CommonProxy {

    public void registerItemModels() {
        // No models outside the client; ClientProxy overrides this.
    }
}
