/*
 * A Strider variant whose look and habits come from a genome of nine loci, each holding one allele
 * per ploidy slot. The genome is filled in on spawn (finalizeSpawn sets ploidy, then
 * setInitialSpecies), on breeding (getBreedOffspring) or from saved NBT. It is then turned into
 * state by updatePhenotype, which must run after every genome change. That method writes three
 * synced texture names and the mushroom flag, sets the private quiet, string-shedding and
 * scute-shedding fields read by getAmbientSoundInterval and aiStep, and returns whether the allele
 * mix is viable, which decides whether a bred baby is born.
 */
package lorbedex.minecraft.striderspecies.entity;

import lorbedex.minecraft.fg.genetics.Genetics;
import lorbedex.minecraft.fg.genetics.LivingAllele;
import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.core.StriderSpecies;
import lorbedex.minecraft.striderspecies.genetics.StriderGenes;
import lorbedex.minecraft.striderspecies.genetics.StriderGenome;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;

public class VariantStriderEntity extends Strider {

	/**
	 * Starts at ploidy 1; finalizeSpawn, readAdditionalSaveData or getBreedOffspring set the real
	 * ploidy before alleles are filled.
	 */
	protected StriderGenome genome = new StriderGenome(1);
	private boolean quiet = false;
	private int stringSheddingLevel = 0; // 0 for none, 1 for normal, 2 for frayed whiskers
	/**
	 * Both shedding counters start at a random 0..6999 and are reset to the same range after each
	 * drop, so the first drop comes sooner than later ones.
	 */
	private int stringSheddingCount = random.nextInt(7000);
	private boolean shedsScutes = false;
	private int scuteSheddingCount = random.nextInt(7000);
	/**
	 * Built in registerGoals but only put into the goal selector by setLikesAllMushrooms(true);
	 * tick and getAmbientSound null-check it.
	 */
	private TemptGoal followAllMushrooms;

	/**
	 * Texture names are synced entity data so the client can read what the server derived; an
	 * empty scale texture means no scales.
	 */
	private static final EntityDataAccessor<String> WHISKER_TEXTURE = SynchedEntityData.defineId(VariantStriderEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<String> SCALE_TEXTURE = SynchedEntityData.defineId(VariantStriderEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<String> SKIN_TEXTURE = SynchedEntityData.defineId(VariantStriderEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<Boolean> LIKES_ALL_MUSHROOMS = SynchedEntityData.defineId(VariantStriderEntity.class, EntityDataSerializers.BOOLEAN);

	public VariantStriderEntity(EntityType<? extends VariantStriderEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Spawn predicate: it moves up at least once, so pos itself is never tested; from a lava block
	 * with two more lava blocks above, it stops on the third block up and passes only if that
	 * block is air.
	 */
	public static boolean canStriderSpawn(EntityType<VariantStriderEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		BlockPos.MutableBlockPos mutablePos = pos.mutable();
		// Climb out of the lava column and require air on top of it.
		do {
			mutablePos.move(Direction.UP);
		} while(level.getFluidState(mutablePos).is(FluidTags.LAVA));

		return level.getBlockState(mutablePos).isAir();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Empty until updatePhenotype fills them.
		builder.define(WHISKER_TEXTURE, "");
		builder.define(SCALE_TEXTURE, "");
		builder.define(SKIN_TEXTURE, "");
		builder.define(LIKES_ALL_MUSHROOMS, false);
	}

	/**
	 * Keeps the synced flag and the goal in step; followAllMushrooms must already exist, so this
	 * needs registerGoals to have run first.
	 */
	public void setLikesAllMushrooms(boolean likes) {
		entityData.set(LIKES_ALL_MUSHROOMS, likes);

		if(likes)
			goalSelector.addGoal(3, followAllMushrooms);
		else
			goalSelector.removeGoal(followAllMushrooms);
	}

	public boolean likesAllMushrooms() {
		return entityData.get(LIKES_ALL_MUSHROOMS);
	}

	public static AttributeSupplier.Builder setAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.175F)
				.add(Attributes.MAX_HEALTH, 16.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();

		// Tempts with any item in the all-mushrooms tag at speed 1.4; priority 3 is set when
		// setLikesAllMushrooms adds it.
		followAllMushrooms = new TemptGoal(this, 1.4D, Ingredient.of(StriderSpecies.ALL_MUSHROOMS_TAG), false);
		// Passing Strider.class lets this mate with both vanilla and variant striders, subject to
		// canMate.
		goalSelector.addGoal(2, new BreedGoal(this, 1.0D, Strider.class));
		goalSelector.addGoal(5, new FollowParentTypeGoal(this, Strider.class, 1.1D));
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Layout is the ploidy, then one string per locus per slot with the suffix _0 to
		// _(ploidy-1); readAdditionalSaveData expects exactly these keys.
		compound.putInt("ploidy", genome.getPloidy());
		for(int i = 0; i < genome.getPloidy(); i++) {
			compound.putString("whiskers_" + i, genome.getLocus(StriderGenes.WHISKERS_GENE).getAllele(i).getNBTString());
			compound.putString("scale_color_" + i, genome.getLocus(StriderGenes.SCALE_COLOR_GENE).getAllele(i).getNBTString());
			compound.putString("scale_pattern_" + i, genome.getLocus(StriderGenes.SCALE_PATTERN_GENE).getAllele(i).getNBTString());
			compound.putString("skin_pattern_" + i, genome.getLocus(StriderGenes.SKIN_PATTERN_GENE).getAllele(i).getNBTString());
			compound.putString("talkativeness_" + i, genome.getLocus(StriderGenes.TALKATIVENESS_GENE).getAllele(i).getNBTString());
			compound.putString("shedding_" + i, genome.getLocus(StriderGenes.SHEDDING_GENE).getAllele(i).getNBTString());
			compound.putString("key_gene_a_" + i, genome.getLocus(StriderGenes.KEY_GENE_A).getAllele(i).getNBTString());
			compound.putString("key_gene_b_" + i, genome.getLocus(StriderGenes.KEY_GENE_B).getAllele(i).getNBTString());
			compound.putString("key_gene_c_" + i, genome.getLocus(StriderGenes.KEY_GENE_C).getAllele(i).getNBTString());
		}
		// Counters are saved so shedding progress survives a reload.
		compound.putInt("stringSheddingTime", stringSheddingCount);
		compound.putInt("scuteSheddingTime", scuteSheddingCount);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Ploidy is restored first because the loop bound and the allele slots depend on it.
		genome.setPloidy(compound.getInt("ploidy"));
		for(int i = 0; i < genome.getPloidy(); i++) {
			genome.getLocus(StriderGenes.WHISKERS_GENE).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("whiskers_" + i)));
			genome.getLocus(StriderGenes.SCALE_COLOR_GENE).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("scale_color_" + i)));
			genome.getLocus(StriderGenes.SCALE_PATTERN_GENE).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("scale_pattern_" + i)));
			genome.getLocus(StriderGenes.SKIN_PATTERN_GENE).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("skin_pattern_" + i)));
			genome.getLocus(StriderGenes.TALKATIVENESS_GENE).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("talkativeness_" + i)));
			genome.getLocus(StriderGenes.SHEDDING_GENE).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("shedding_" + i)));
			genome.getLocus(StriderGenes.KEY_GENE_A).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("key_gene_a_" + i)));
			genome.getLocus(StriderGenes.KEY_GENE_B).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("key_gene_b_" + i)));
			genome.getLocus(StriderGenes.KEY_GENE_C).setAllele(i, LivingAllele.getAlleleFromNBTString(compound.getString("key_gene_c_" + i)));
		}
		stringSheddingCount = compound.getInt("stringSheddingTime");
		scuteSheddingCount = compound.getInt("scuteSheddingTime");

		// Textures and trait fields are not saved themselves, so they are rebuilt from the loaded
		// alleles.
		updatePhenotype();
	}

	public boolean updatePhenotype() {
		boolean viable = true;

		// Now we pull out how traits are expressed, based on the expression rules
		List<RefAllele> whiskersDominant = new ArrayList<>();
		for(Integer i : Genetics.getDominantIndices(genome.getLocus(StriderGenes.WHISKERS_GENE))) {
			whiskersDominant.add(genome.getLocus(StriderGenes.WHISKERS_GENE).getAllele(i).getRefAllele());
		}
		List<RefAllele> scaleColorDominant = new ArrayList<>();
		for(Integer i : Genetics.getDominantIndices(genome.getLocus(StriderGenes.SCALE_COLOR_GENE))) {
			scaleColorDominant.add(genome.getLocus(StriderGenes.SCALE_COLOR_GENE).getAllele(i).getRefAllele());
		}
		List<RefAllele> scalePatternDominant = new ArrayList<>();
		for(Integer i : Genetics.getDominantIndices(genome.getLocus(StriderGenes.SCALE_PATTERN_GENE))) {
			scalePatternDominant.add(genome.getLocus(StriderGenes.SCALE_PATTERN_GENE).getAllele(i).getRefAllele());
		}
		List<RefAllele> skinPatternDominant = new ArrayList<>();
		for(Integer i : Genetics.getDominantIndices(genome.getLocus(StriderGenes.SKIN_PATTERN_GENE))) {
			skinPatternDominant.add(genome.getLocus(StriderGenes.SKIN_PATTERN_GENE).getAllele(i).getRefAllele());
		}
		List<RefAllele> talkativenessDominant = new ArrayList<>();
		for(Integer i : Genetics.getDominantIndices(genome.getLocus(StriderGenes.TALKATIVENESS_GENE))) {
			talkativenessDominant.add(genome.getLocus(StriderGenes.TALKATIVENESS_GENE).getAllele(i).getRefAllele());
		}
		List<RefAllele> sheddingDominant = new ArrayList<>();
		for(Integer i : Genetics.getDominantIndices(genome.getLocus(StriderGenes.SHEDDING_GENE))) {
			sheddingDominant.add(genome.getLocus(StriderGenes.SHEDDING_GENE).getAllele(i).getRefAllele());
		}
		// Recessive and key checks compare every allele on the locus, not only the dominant ones.
		List<RefAllele> keyAAlleles = new ArrayList<>();
		for(int i = 0; i < genome.getPloidy(); i++) {
			keyAAlleles.add(genome.getLocus(StriderGenes.KEY_GENE_A).getAllele(i).getRefAllele());
		}
		List<RefAllele> keyBAlleles = new ArrayList<>();
		for(int i = 0; i < genome.getPloidy(); i++) {
			keyBAlleles.add(genome.getLocus(StriderGenes.KEY_GENE_B).getAllele(i).getRefAllele());
		}
		List<RefAllele> keyCAlleles = new ArrayList<>();
		for(int i = 0; i < genome.getPloidy(); i++) {
			keyCAlleles.add(genome.getLocus(StriderGenes.KEY_GENE_C).getAllele(i).getRefAllele());
		}
		List<RefAllele> whiskersAlleles = new ArrayList<>();
		for(int i = 0; i < genome.getPloidy(); i++) {
			whiskersAlleles.add(genome.getLocus(StriderGenes.WHISKERS_GENE).getAllele(i).getRefAllele());
		}
		List<RefAllele> skinPatternAlleles = new ArrayList<>();
		for(int i = 0; i < genome.getPloidy(); i++) {
			skinPatternAlleles.add(genome.getLocus(StriderGenes.SKIN_PATTERN_GENE).getAllele(i).getRefAllele());
		}
		List<RefAllele> sheddingAlleles = new ArrayList<>();
		for(int i = 0; i < genome.getPloidy(); i++) {
			sheddingAlleles.add(genome.getLocus(StriderGenes.SHEDDING_GENE).getAllele(i).getRefAllele());
		}

		// Defaults used when no listed pattern or colour is dominant.
		String scalePattern = "vanilla";
		String scaleColor = "basalt";

		// Isometric is tested before diamond, so both give "isodiamond" and either alone gives its
		// own name; a dominant gold allele with both yields "gold_isodiamond_scales".
		if(scalePatternDominant.contains(StriderGenes.NO_SCALES.get()) == false) {
			if(scalePatternDominant.contains(StriderGenes.ISOMETRIC_SCALE_PATTERN.get()) == true) {
				if(scalePatternDominant.contains(StriderGenes.DIAMOND_SCALE_PATTERN.get()) == true) {
					scalePattern = "isodiamond";
				} else {
					scalePattern = "isometric";
				}
			} else if(scalePatternDominant.contains(StriderGenes.DIAMOND_SCALE_PATTERN.get()) == true) {
				scalePattern = "diamond";
			} else if(scalePatternDominant.contains(StriderGenes.CROWDED_SCALE_PATTERN.get()) == true) {
				scalePattern = "crowded";
			} else if(scalePatternDominant.contains(StriderGenes.CRESCENT_SCALE_PATTERN.get()) == true) {
				scalePattern = "crescent";
			} else if(scalePatternDominant.contains(StriderGenes.TRIANGULAR_SCALE_PATTERN.get()) == true) {
				scalePattern = "triangular";
			}

			// Obsidian wins over gold; neither leaves "basalt".
			if(scaleColorDominant.contains(StriderGenes.OBSIDIAN_SCALE_COLOR.get()) == true) {
				scaleColor = "obsidian";
			} else if(scaleColorDominant.contains(StriderGenes.GOLD_SCALE_COLOR.get())) {
				scaleColor = "gold";
			}

			setScaleTexture(scaleColor + "_" + scalePattern + "_scales");
		} else {
			setScaleTexture("");
		}

		// Only read by getAmbientSoundInterval.
		if(talkativenessDominant.contains(StriderGenes.QUIET_TALKING.get()) == true) {
			quiet = true;
		} else {
			quiet = false;
		}

		String whiskersShape = "vanilla";
		// Curly plus zigzag gives "wavy"; curly wins over zigzag and frayed when checked alone.
		if(whiskersDominant.contains(StriderGenes.CURLY_WHISKERS.get()) == true) {
			if(whiskersDominant.contains(StriderGenes.ZIGZAG_WHISKERS.get()) == true) {
				whiskersShape = "wavy";
			} else {
				whiskersShape = "curly";
			}
		} else if(whiskersDominant.contains(StriderGenes.ZIGZAG_WHISKERS.get()) == true) {
			whiskersShape = "zigzag";
		} else if(whiskersDominant.contains(StriderGenes.FRAYED_WHISKERS.get()) == true) {
			// We can't just check for dominance on the frayed whiskers, as then haplo and diplo frayed would look the same. If TWO copies of frayed whiskers are present, then they're diplo. Otherwise, if only one is present, they're haplo.
			int frayedCount = 0;
			// Counts frayed entries in the dominant list, so one dominant copy gives
			// "haplo_frayed" and two or more give "diplo_frayed".
			for(int i = 0; i < whiskersDominant.size(); i++) {
				if(whiskersDominant.get(i) == StriderGenes.FRAYED_WHISKERS.get()) {
					frayedCount += 1;
				}
			}

			if(frayedCount < 2) {
				whiskersShape = "haplo_frayed";
			} else {
				whiskersShape = "diplo_frayed";
			}
		}

		// For example "vanilla_whiskers" when no whisker allele is dominant.
		setWhiskerTexture(whiskersShape + "_whiskers");

		// Uses every whisker allele, so even a non-dominant curly allele needs CURLY_A somewhere
		// on key A.
		if(whiskersAlleles.contains(StriderGenes.CURLY_WHISKERS.get()) && !keyAAlleles.contains(StriderGenes.CURLY_A.get())) {
			viable = false;
		}

		if(sheddingDominant.contains(StriderGenes.STRING_SHEDDING.get()) || sheddingDominant.contains(StriderGenes.SCUTE_AND_STRING_SHEDDING.get())) {
			// The substring check matches both "haplo_frayed" and "diplo_frayed".
			if(whiskersShape.contains("frayed")) {
				// Frayed whiskers shed string twice as often.
				stringSheddingLevel = 2;
			} else {
				stringSheddingLevel = 1;
			}
		} else {
			stringSheddingLevel = 0;
		}

		// Scutes need scales, so a dominant NO_SCALES turns scute shedding off whatever the
		// shedding gene says.
		if(!scalePatternDominant.contains(StriderGenes.NO_SCALES.get()) && (sheddingDominant.contains(StriderGenes.SCUTE_SHEDDING.get()) || sheddingDominant.contains(StriderGenes.SCUTE_AND_STRING_SHEDDING.get()))) {
			shedsScutes = true;
		} else {
			shedsScutes = false;
		}

		String skin = "vanilla";
		// Sooty needs a SOOTY_B on key B; without it a sooty-dominant strider falls through to the
		// spotted and piebald checks.
		if(skinPatternDominant.contains(StriderGenes.SOOTY_SKIN_PATTERN.get()) == true && keyBAlleles.contains(StriderGenes.SOOTY_B.get()) == true) {
			if(skinPatternDominant.contains(StriderGenes.SPOTTED_SKIN_PATTERN.get()) == true) {
				skin = "sootspotted";
			} else {
				skin = "sooty";
			}
		} else if(skinPatternDominant.contains(StriderGenes.SPOTTED_SKIN_PATTERN.get()) == true) {
			// Counts SPOTTED_B over all key B alleles, not only dominant ones: two copies give
			// "diplo_", one or none give "haplo_".
			int spottedBCount = 0;
			for(int i = 0; i < keyBAlleles.size(); i++) {
				if(keyBAlleles.get(i) == StriderGenes.SPOTTED_B.get()) {
					spottedBCount += 1;
				}
			}

			String copies = "";
			if(spottedBCount < 2) {
				copies = "haplo_";
			} else {
				copies = "diplo_";
			}

			// Any VANILLA_B turns a spotted pattern into piebald, so one SPOTTED_B and one
			// VANILLA_B give "haplo_piebald".
			if(keyBAlleles.contains(StriderGenes.VANILLA_B.get()) == true) {
				skin = copies + "piebald";
			} else {
				skin = copies + "spotted";
			}
		} else if(skinPatternDominant.contains(StriderGenes.PIEBALD_SKIN_PATTERN.get()) == true) {
			int spottedBCount = 0;
			for(int i = 0; i < keyBAlleles.size(); i++) {
				if(keyBAlleles.get(i) == StriderGenes.SPOTTED_B.get()) {
					spottedBCount += 1;
				}
			}

			if(spottedBCount < 2) {
				skin = "haplo_piebald";
			} else {
				skin = "diplo_piebald";
			}
		}

		// For example "sootspotted_skin" or "diplo_spotted_skin".
		setSkinTexture(skin + "_skin");

		// Spotted or piebald skin alleles need at least one SPOTTED_B.
		if((skinPatternAlleles.contains(StriderGenes.SPOTTED_SKIN_PATTERN.get()) || skinPatternAlleles.contains(StriderGenes.PIEBALD_SKIN_PATTERN.get())) && !keyBAlleles.contains(StriderGenes.SPOTTED_B.get())) {
			viable = false;
		}

		// A VANILLA_B needs a NO_SHEDDING allele on the shedding locus.
		if(keyBAlleles.contains(StriderGenes.VANILLA_B.get()) && !sheddingAlleles.contains(StriderGenes.NO_SHEDDING.get())) {
			viable = false;
		}

		// The reverse of the rule above: a SPOTTED_B needs a spotted or piebald skin allele.
		if(keyBAlleles.contains(StriderGenes.SPOTTED_B.get()) && !skinPatternAlleles.contains(StriderGenes.SPOTTED_SKIN_PATTERN.get()) && !skinPatternAlleles.contains(StriderGenes.PIEBALD_SKIN_PATTERN.get())) {
			viable = false;
		}

		// Check for the mushroom loving trait
		if(keyAAlleles.contains(StriderGenes.SPOTTED_A.get()) == true) {
			// Only exact "curly" passes, so "wavy" whiskers with CURLY_A lose the trait; without
			// CURLY_A, SPOTTED_A alone is enough.
			if(keyAAlleles.contains(StriderGenes.CURLY_A.get()) == true && !whiskersShape.equals("curly")) {
				// Must have curly whiskers to love mushrooms.
				setLikesAllMushrooms(false);		
			} else {
				setLikesAllMushrooms(true);
			}
		} else {
			setLikesAllMushrooms(false);
		}

		if(keyCAlleles.contains(StriderGenes.SOOTY_C.get()) == true && keyCAlleles.contains(StriderGenes.CURLY_C.get())) {
			viable = false;
		}

		// Textures and trait fields are set even when the result is false.
		return viable;
	}

	public void setScaleTexture(String s) {
		entityData.set(SCALE_TEXTURE, s);
	}

	public void setSkinTexture(String s) {
		entityData.set(SKIN_TEXTURE, s);
	}

	public void setWhiskerTexture(String s) {
		entityData.set(WHISKER_TEXTURE, s);
	}

	public String getScaleTexture() {
		return entityData.get(SCALE_TEXTURE);
	}

	public String getSkinTexture() {
		return entityData.get(SKIN_TEXTURE);
	}

	public String getWhiskerTexture() {
		return entityData.get(WHISKER_TEXTURE);
	}

	public StriderGenome getGenome() {
		return genome;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		// Returning null means no ambient sound this time.
		if(likesAllMushrooms() && followAllMushrooms != null && followAllMushrooms.isRunning()) {
			// Silent while following mushrooms; tick plays the happy sound instead.
			return null;
		} else {
			return super.getAmbientSound();
		}
	}

	@Override
	public void tick() {
		if(likesAllMushrooms() && followAllMushrooms != null && followAllMushrooms.isRunning()) {
			// About one chance in 140 per tick while the goal runs.
			if(random.nextInt(140) == 0) {
				playSound(SoundEvents.STRIDER_HAPPY, 1.0F, this.getVoicePitch());
			}
		}
		super.tick();
	}

	@Override
	public void aiStep() {
		super.aiStep();

		// The ++ sits at the end of the chain, so the counter only advances on the server for
		// living adults; from a reset value of 0..6999 the next scute comes after 33001 to 40000
		// ticks.
		if(shedsScutes == true && !this.level().isClientSide && this.isAlive() && !this.isBaby() && 
				++scuteSheddingCount >= 40000) {
			spawnAtLocation(Items.TURTLE_SCUTE);
			gameEvent(GameEvent.ENTITY_PLACE);
			scuteSheddingCount = random.nextInt(7000);
		}

		// Level 1 needs 24000 ticks and level 2 needs 12000; a counter reset to 5000 on a level-2
		// strider drops string after 7000 more ticks.
		if(stringSheddingLevel > 0 && !this.level().isClientSide && this.isAlive() && !this.isBaby() && 
				++stringSheddingCount >= (24000 / stringSheddingLevel)) {
			spawnAtLocation(Items.STRING);
			gameEvent(GameEvent.ENTITY_PLACE);
			stringSheddingCount = random.nextInt(7000);
		}
	}

	@Override
	public int getAmbientSoundInterval() {
		int oldTalk = super.getAmbientSoundInterval();
		// A quiet strider waits three times as long between ambient sounds.
		if(quiet) return 3 * oldTalk;

		return oldTalk;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		if(likesAllMushrooms() == true) {
			// Mushroom lovers accept only tagged items, replacing the parent's food rather than
			// adding to it.
			return stack.is(StriderSpecies.ALL_MUSHROOMS_TAG);
		} else {
			return super.isFood(stack);
		}
	}
	
	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		return super.mobInteract(player, hand);
	}

	public boolean canMate(Animal animal) {
		if (animal == this) {
			return false;
		} else if (animal.getClass() != VariantStriderEntity.class && animal.getClass() != Strider.class) {
			return false;
		} else {
			return this.isInLove() && animal.isInLove();
		}
	}

	@Override
	public VariantStriderEntity getBreedOffspring(ServerLevel world, AgeableMob father) {
		VariantStriderEntity baby = StriderSpecies.VARIANT_STRIDER.get().create(world);
		// 70% of the time the genomes of both parents are recombined; otherwise the baby gets half of this parent's genome.
		if(random.nextInt(10) >= 3 && (father.getClass() == Strider.class || father.getClass() == VariantStriderEntity.class)) {
			// A recombined baby has two slots, one from each parent's genome.
			baby.genome.setPloidy(2);
			StriderGenome[] genomes = new StriderGenome[2];
			genomes[0] = genome;
			if(father instanceof VariantStriderEntity) {
				genomes[1] = ((VariantStriderEntity)father).genome;
			} else {
				// A vanilla father contributes the shared vanilla genome.
				genomes[1] = StriderSpecies.vanilla_genome;
			}
			baby.genome.setGenome(Genetics.recombineGenomes(genomes));
		} else {
			// The split path gives a single-slot baby from this parent alone.
			baby.genome.setPloidy(1);
			baby.genome.setGenome(genome.splitGenome());
		}

		// updatePhenotype both sets the baby's textures and decides whether it may be born.
		if(baby.updatePhenotype()) {
			return baby;
		} else {
			// An unviable baby is not born; angry particles are shown instead.
			if(!level().isClientSide) {
				// The ServerLevel cast is valid because this runs only when the level is not
				// client-side; six puffs with small gaussian velocities spread around the parent.
				for(int i = 0; i < 6; i++) {
					double xSpeed = this.random.nextGaussian() * 0.02D;
					double ySpeed = this.random.nextGaussian() * 0.02D;
					double zSpeed = this.random.nextGaussian() * 0.02D;
					((ServerLevel)this.level()).sendParticles(ParticleTypes.ANGRY_VILLAGER, this.getRandomX(1.0D), this.getRandomY() + 0.5D, this.getRandomZ(1.0D), 1, xSpeed, ySpeed, zSpeed, 0.3D);
				}
			}
			return null;
		}
	}

	/**
	 * Maps 0 or less to curly, 1 to spotted and 2 or more to sooty; the current ploidy is used, so
	 * setPloidy must come first.
	 */
	public void setInitialSpecies(int speciesNumber) {
		// Negative numbers and zero produce a curly-whiskered strider
		if(speciesNumber <= 0) {
			genome.setGenome(StriderGenome.generateCurlyWhiskeredLoci(genome.getPloidy(), random));
		} else if(speciesNumber == 1) {
			genome.setGenome(StriderGenome.generateSpottedLoci(genome.getPloidy(), random));
		} else {
			genome.setGenome(StriderGenome.generateSootyLoci(genome.getPloidy(), random));
		}
	}

	@Override
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn) {
		int startPloidy;
		// Three in ten wild spawns get ploidy 1, the rest ploidy 2.
		if(random.nextInt(10) < 3) {
			startPloidy = 1;
		} else {
			startPloidy = 2;
		}
		genome.setPloidy(startPloidy);

		int startSpecies;
		// The first strider in a spawn group picks 0..2 and returns new VariantStriderData, which
		// later members receive, so a group shares one species.
		if(spawnDataIn instanceof VariantStriderData) {
			startSpecies = ((VariantStriderData)spawnDataIn).type;
		} else {
			startSpecies = random.nextInt(3);
			spawnDataIn = new VariantStriderData(startSpecies);
		}

		setInitialSpecies(startSpecies);

		// Sets the textures from the newly generated genome.
		updatePhenotype();

		// The parent spawn logic gets plain ageable data instead of the species data.
		SpawnGroupData spawnDataNew = new AgeableMob.AgeableMobGroupData(0.5F);
		// The parent gets ageable group data with a 0.5 baby chance instead of the species data.
		super.finalizeSpawn(worldIn, difficultyIn, reason, spawnDataNew);

		// Vanilla strider riders spawned by the parent logic are discarded.
		if(this.isVehicle()) {
			// Only the first passenger is checked, and only an exact vanilla Strider is removed.
			Entity entity = this.getPassengers().get(0);
			if(entity.getClass() == Strider.class) {
				entity.remove(Entity.RemovalReason.DISCARDED);
			}
		}

		// Returns the species data, not the data given to the parent, so the group keeps its
		// species.
		return spawnDataIn;
	}

	/**
	 * Spawn-group data carrying the species number that setInitialSpecies reads; super(false)
	 * turns off baby spawning for the group.
	 */
	public static class VariantStriderData extends AgeableMob.AgeableMobGroupData {

		public final int type;

		public VariantStriderData(int species) {
			super(false);
			type = species;
		}
	}
}
