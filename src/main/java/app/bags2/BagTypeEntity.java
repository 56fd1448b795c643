package app.bags2;

/**
 * An item that stands for a bag type: the type itself, or the type with its stock.
 */
public interface BagTypeEntity {
    BagTypeEntity2 getBagType();
}
