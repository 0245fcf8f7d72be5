/*
 * Holds saved games and shows each one as an icon and name cell. A game with a null lottery code
 * is treated as the 更多 cell, and tapping it shuts the enclosing PullExtendLayout. Tapping any
 * other cell turns its game into a LotteryData and opens the bet page. removeAll and addAll
 * refresh every row; add inserts only the new last row.
 */
package com.lansanex.yiboapp.view.pullextend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.LotteryData;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.databinding.ItemGameLobbyGridBinding;
import com.lansanex.yiboapp.entify.SavedGameData;
import com.lansanex.yiboapp.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The usual games in the lobby's pull-down header: a tap opens the saved lottery's bet page; the
 * empty entry at the end (更多) shuts the header, back to the lobby's lotteries to choose from.
 */
public class UsualGameAdapter extends RecyclerView.Adapter<UsualGameAdapter.Holder> {
    private final Context context;
    private final List<SavedGameData> games = new ArrayList<>();

    public UsualGameAdapter(Context context) {
        this.context = context;
    }

    public void removeAll() {
        games.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<SavedGameData> list) {
        games.addAll(list);
        notifyDataSetChanged();
    }

    public void add(SavedGameData game) {
        games.add(game);
        // The new item sits at index size - 1, so only that row is announced as inserted.
        notifyItemInserted(games.size() - 1);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemGameLobbyGridBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SavedGameData game = games.get(position);
        // Hidden on every bind, for both kinds of cell.
        holder.binding.indictor.setVisibility(View.GONE);
        // A null code marks the 更多 entry, whose name and icon are fixed here.
        if (game.getLotCode() == null) {
            holder.binding.name.setText("更多");
            holder.binding.img.setImageResource(R.drawable.ic_more_dot);
            holder.itemView.setOnClickListener(v -> {
                // Walks every ancestor and shuts each PullExtendLayout found, not only the nearest
                // one.
                for (ViewParent parent = v.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof PullExtendLayout) ((PullExtendLayout) parent).shut();
                }
            });
            // Returns early, so the game name, icon and bet-page click are never applied to this
            // cell.
            return;
        }
        holder.binding.name.setText(game.getLotName());
        UsualMethod.updateLocImage(context, holder.binding.img, game.getLotCode(), game.getLotteryIcon());
        holder.itemView.setOnClickListener(v -> StartActivityUtil.startTouzhuActivity(context, toLotteryData(game)));
    }

    private static LotteryData toLotteryData(SavedGameData game) {
        LotteryData data = new LotteryData();
        data.setCode(game.getLotCode());
        data.setName(game.getLotName());
        data.setModuleCode(3);
        data.setLotteryIcon(game.getLotteryIcon());
        try {
            // Both numbers are parsed in one try. If the type fails, the version is never set.
            // Either failure leaves those fields as a new LotteryData has them, and the page still
            // opens.
            data.setLotType(Long.parseLong(game.getLotType()));
            data.setLotVersion(Integer.parseInt(game.getCpVersion()));
        } catch (NumberFormatException ignored) {
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemGameLobbyGridBinding binding;

        Holder(ItemGameLobbyGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
