/*
 * Client-side model registration. Binds an inventory model to the manaita block's item for each
 * ManaitaTier, keyed by that tier's metadata, and then binds one model each for the hook and plate
 * items.
 */
package jp.cyvenia.manaita.proxy;

import jp.cyvenia.manaita.ManaitaMod;
import jp.cyvenia.manaita.block.ManaitaTier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

public class ClientProxy extends CommonProxy {

    @Override
    public void registerItemModels() {
        // Model names follow the same id_manaita pattern that ItemBlockManaita uses for its
        // translation keys.
        for (ManaitaTier tier : ManaitaTier.values()) {
            ModelLoader.setCustomModelResourceLocation(
                Item.func_150898_a(ManaitaMod.MANAITA),
                tier.getMeta(),
                new ModelResourceLocation("manaita:" + tier.getId() + "_manaita", "inventory"));
        }
        // Only metadata 0 gets a model for the hook item.
        ModelLoader.setCustomModelResourceLocation(
            Item.func_150898_a(ManaitaMod.HOOK),
            0,
            new ModelResourceLocation("manaita:manaita_hook", "inventory"));
        ModelLoader.setCustomModelResourceLocation(ManaitaMod.PLATE, 0, new ModelResourceLocation("manaita:plate", "inventory"));
    }
}
