package base;

/**
 * Base of the data side of the app's model-view pairs (ModelViewHolder): a model fetches, its view
 * shows.
 */
public abstract class BaseModel {
}
